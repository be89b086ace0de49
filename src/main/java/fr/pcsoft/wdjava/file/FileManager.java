package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Iterator;

public final class FileManager
{
	/**
	 * Messages utilisées
	 */
	private static final String[] messageKeys = new String[]{decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")),
	  decode(toKeyChars("")), decode(toKeyChars(""))};

	/**
	 * Liste des fichiers ouverts
	 */
	static Hashtable openHandles = null;

	/**
	 * Compteur de handles
	 */
	private static int nextHandleId = 0;

	/**
	 * Fermeture du fichier (libération des ressources mémoires)
	 *
	 * @param p_handle Handle à fermer
	 * @return 0 si le fichier a été fermé, -1 sinon
	 * @throws FileException
	 */
	private static int closeFile(int p_handle) throws FileException
	{
		int handle = -1;

		try
		{
			if(removeHandle(p_handle) != null)
			{
				handle = 0;
			}
		}
		catch(IOException ioe)
		{
			String path = "";
			final ManagedRandomAccessFile currentFile = null;
			if(currentFile != null)
			{
				path = currentFile.filePath;
			}

			throw new FileException(Messages.getMessage(messageKeys[12], path), ioe.getMessage());
		}
		return handle;
	}

	/**
	 * Permet d'écrire une chaine dans le canal associé à un managed file handler (file handler géré par file manager)
	 *
	 * @param p_handle Handle de l'objet de stockage (géré par file manager)
	 * @param p_value  Chaine de caractères à écrire
	 * @return Nombre de caractères écrits
	 * @throws FileException
	 */
	private static int writeStringTo(int p_handle, String p_value) throws FileException
	{
		int bytesWritten = 0;
		ManagedRandomAccessFile targetFile = getHandle(p_handle);

		if(targetFile == null)
		{
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[0], String.valueOf(p_handle)));
		}

		try
		{
			targetFile.randomAccess.write(TextFormat.toBytes(p_value));
			bytesWritten = p_value.length();
		}
		catch(IOException e)
		{
			throw new FileException(Messages.getMessage(messageKeys[1], targetFile.filePath), e.getMessage());
		}
		return bytesWritten;
	}

	private static int writeBytesTo(int p_handle, byte[] p_data, byte[] prolog) throws FileException
	{
		ManagedRandomAccessFile targetFile = getHandle(p_handle);
		if(targetFile == null)
		{
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[0], String.valueOf(p_handle)));
		}
		int bytesWritten = 0;
		if(p_data != null && p_data.length != 0)
		{
			ByteArrayInputStream is = null;
			try
			{
				RandomAccessFile randomFile = targetFile.randomAccess;
				is = new ByteArrayInputStream(p_data);
				byte buffer[] = new byte[4096];
				int dataLength = p_data.length;
				int m;
				if(dataLength < buffer.length)
				{
					m = Math.max(0, dataLength);
				}
				else
				{
					m = buffer.length;
				}

				if(prolog != null)
				{
					randomFile.write(prolog);
				}

				int bytes;
				// Lecture par blocs
				while((bytes = is.read(buffer, 0, m)) != -1)
				{
					randomFile.write(buffer, 0, bytes);
					bytesWritten += bytes;
					if((bytesWritten + m) > dataLength)
					{
						m = dataLength - bytesWritten;
						if(bytesWritten >= dataLength)
						{
							break;
						}
					}
				}
			}
			catch(IOException ioe)
			{
				throw new FileException(Messages.getMessage(messageKeys[1], targetFile.filePath), ioe.getMessage());
			}
			finally
			{
				if(is != null)
				{
					try
					{
						is.close();
					}
					catch(IOException _oe)
					{
					}
				}
			}
		}

		return bytesWritten;
	}

	/**
	 * Permet de créer physiquement un fichier et de l'ouvrir en accès lecture/écriture
	 *
	 * @param p_filePath Chemin complet du fichier à ouvrir
	 * @return int : handle du fichier ouvert
	 * @throws FileException
	 */
	private static int createFile(String p_filePath) throws FileException
	{
		int handle = -1;
		File newFile = FileUtils.toFile(p_filePath);
		try
		{
			if(newFile.exists() && !newFile.delete())
			{
				throw new FileException(Messages.getMessage(messageKeys[6], newFile.toString()), Messages.getMessage(messageKeys[4], new String[0]));
			}

			if(newFile.getParentFile() != null)
			{
				newFile.getParentFile().mkdirs();
			}
			newFile.createNewFile();

			handle = openHandle(newFile).ownerId;
		}
		catch(IOException ioe)
		{
			throw new FileException(Messages.getMessage(messageKeys[6], newFile.toString()), ioe.getMessage());
		}
		return handle;
	}

	/**
	 * Permet d'ouvrir un file handle sur un fichier
	 *
	 * @param p_file Fichier à ouvrir
	 * @return ManagedRandomAccessFile
	 */
	private static final synchronized ManagedRandomAccessFile openHandle(File p_file) throws IOException
	{
		ManagedRandomAccessFile newHandle = new ManagedRandomAccessFile(p_file, new Integer(nextHandleId++));
		if(openHandles == null)
		{
			openHandles = new Hashtable();
		}
		openHandles.put(newHandle.ownerId, newHandle);

		return newHandle;
	}

	/**
	 * Décode la description
	 *
	 * @param n Caractères encodés
	 * @return Description décodée
	 */
	private static String decode(char[] n)
	{
		for(int index = 0, length = n.length; length > index; ++index)
		{
			n[index] = (char) (n[index] ^ (int) "1\u0017\u0001>}".charAt(index % 5));
		}

		return (new String(n)).intern();
	}

	/**
	 * Ferme l'ensemble des fichiers ouverts
	 */
	static void closeAll()
	{
		if(openHandles != null)
		{
			synchronized(openHandles)
			{
				Iterator iterator = openHandles.values().iterator();
				while(iterator.hasNext())
				{
					ManagedRandomAccessFile file = (ManagedRandomAccessFile) iterator.next();
					if(file != null)
					{
						try
						{
							file.close();
						}
						catch(IOException e)
						{
							WDErrorLogger.logError(messageKeys[2] + file.filePath, e);
						}
					}
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Ecrit le contenu de la chaine dans le fichier
	 *
	 * @param p_value    Variable ou expression qui contient les données à envoyer
	 * @param p_filePath Nom du fichier (et chemin) dans lequel le texte est écrit
	 * @return true si l'opération s'est bien passée
	 * @throws FileException
	 */
	public static final boolean writeText(String p_value, String p_filePath) throws FileException
	{
		boolean ok = false;
		int handle = createFile(p_filePath);

		if(handle >= 0)
		{
			try
			{
				writeStringTo(handle, p_value);
			}
			finally
			{
				closeFile(handle);
			}
			ok = true;
		}
		return ok;
	}

	/**
	 * @param p_data
	 * @param p_filePath
	 * @param prolog
	 * @return boolean : <code>true</code> si OK, <code>false</code> sinon
	 * @throws FileException
	 */
	public static final boolean writeBytes(byte[] p_data, String p_filePath, byte[] prolog) throws FileException
	{
		boolean ok = false;
		int handle = createFile(p_filePath);

		if(handle >= 0)
		{
			try
			{
				writeBytesTo(handle, p_data, prolog);
			}
			finally
			{
				closeFile(handle);
			}
			ok = true;
		}
		return ok;
	}

	/**
	 * routine de suppression d'un handle
	 *
	 * @param p_handle
	 * @throws IOException
	 */
	private static ManagedRandomAccessFile removeHandle(int p_handle) throws IOException
	{
		if(openHandles != null)
		{
			// Suppression
			synchronized(openHandles)
			{
				ManagedRandomAccessFile old = (ManagedRandomAccessFile) openHandles.remove(new Integer(p_handle));
				if(old != null)
				{
					old.close();
					return old;
				}
			}
		}
		return null;
	}

	/**
	 * Permet de convertir un texte en un tableau de caractères à décoder
	 *
	 * @param n Texte encodé
	 * @return Tableau de caractères
	 */
	private static char[] toKeyChars(String n)
	{
		char[] chars = n.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 125;
		}

		return chars;
	}

	/**
	 * Permet de retourner un handle de fichier depuis son idnetifiant (géré par le file manager)
	 *
	 * @param p_handle Identifiant du fichier
	 * @return ManagedRandomAccessFile  : contenant
	 */
	private static ManagedRandomAccessFile getHandle(int p_handle)
	{
		ManagedRandomAccessFile handle = null;
		if(openHandles != null)
		{
			synchronized(openHandles)
			{
				handle = (ManagedRandomAccessFile) openHandles.get(new Integer(p_handle));
			}
		}
		return handle;
	}

	static
	{
		// Méchanique de détection de la fermeture du projet
		WDProjet.getInstance()
				.ajouterEcouteurProjet(new ProjectCloseListener());
	}
}
