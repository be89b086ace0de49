package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.core.CodePageProvider;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.codepage.StreamUtils;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;

public final class ZipArchive implements CodePageProvider {
	File	             archiveFile				= null;
	/**
	 * Jeu de caractères utilisé pour lire les archives.
	 */
    private static Charset   charset;
	String               currentName        = ""; //$NON-NLS-1$

    private int                  compressionLevel   = Deflater.DEFAULT_COMPRESSION;

    /**
     * Constructeur du module zip<br>
     * <p>
     * Prends en paramètre le nom de l'archive zip cible.
     *
     * @param sSrcFilename
     *            <tt>String</tt>,
     *            chemin d'accès de l'archive zip.
     */
    public ZipArchive(String sSrcFilename) {
        archiveFile = FileUtils.toFile(sSrcFilename);
    }

    private static final String zipStrings[] = new String[]{decode(prepareChars("")),//
                                                            decode(prepareChars("")),//
                                                            decode(prepareChars("")),//
                                                            decode(prepareChars("")),//
                                                            decode(prepareChars(""))//
                                                           };

    static {
        try {
            charset = Charset.forName(decode(prepareChars("")));
        } catch (IllegalArgumentException e) {
            // jeu de caractères de secours (a blank name falls back on the platform's charset)
            String secours = decode(prepareChars(""));
            charset = secours.isEmpty() ? Charset.defaultCharset() : Charset.forName(secours);
        }
    }

    private static String decode(char[] cars) {
        for (int i = 0, imax = cars.length; imax > i; i++) {
            char cp = 0;
            switch (i % 5) {
                case 0:
                    cp = 59;
                    break;
                case 1:
                    cp = 116;
                    break;
                case 2:
                    cp = 18;
                    break;
                case 3:
                    cp = 104;
                    break;
                default:
                    cp = 84;
                    break;
            }
            cars[i] ^= cp;
        }
        return new String(cars).intern();
    }
		
	@SneakyThrows
	private static ZipInputStream openZipInputStream(final File zipFile)
    {
        ZipInputStream zis;
        final InputStream fis = StreamUtils.openInputStream(zipFile, null);
        if (WDProjet.getInstance().isVersionCompatible(24))
        {
            zis = new ZipInputStream(fis, charset);
        }
        else
        {
            zis = new ZipInputStream(fis);
        }
        return zis;
    }

    /**
     * prends en parametre une chaine de caractères et renvoie un tableau de char traité
     * @param str String : chaine à traiter
     * @return char[]
     */
	private static char[] prepareChars(String str) {
		final char[] tab = str.toCharArray();
		if(tab.length == 1){
			tab[0] ^= 'T';
		}
		return tab;
	}
		
	private static ZipFile openZipFile(File zipFile) throws IOException
    {
        ZipFile zipFileHandler;
        if (WDProjet.getInstance().isVersionCompatible(24))
        {
            zipFileHandler = new ZipFile(zipFile, charset);
        }
        else
        {
            zipFileHandler = new ZipFile(zipFile);
        }
        return zipFileHandler;
    }
	
	/**
	 * Détermine si le fichier courant est une archive Zip vide.
	 *  Le fichier peut exister mais on doit le considérer comme vide
	 *  s'il ne contient que l'en-tête de fin d'archive.
	 *  @return true si le fichier courant est une archive Zip vide ou si aucun fichier n'est défini, false sinon.
	 */
	private boolean isEmptyArchive() {
		if (archiveFile != null) {
			InputStream fis = null;
			try {
				fis = StreamUtils.openInputStream(archiveFile, null);
				final byte[] checkB = new byte[30];
				if (fis.read(checkB, 0, 30) == emptyZipHeader.length) {
					for (int i = 0; i < emptyZipHeader.length; i++) {
						if (emptyZipHeader[i] != checkB[i]) {
							return false;
						}
					}
					return true;
				}
			} catch (Exception ignored) {// erreur à l'ouverture : on feint l'ignorance
			} finally {
				StreamUtils.closeQuietly((Closeable) fis);
			}
			return false;
		}
		return true;
	}
	
	/**
	 *  Ajoute une liste de fichiers à l'archive Zip.
	 *  @param sFiles <tt>String[]</tt>, tableau des chemins d'accès des fichiers à ajouter.
	 *  @param bPaths <tt>boolean</tt>, true si l'ajout se fait en conservant l'arborescence.
	 *  @param sRootPath <tt>String</tt>, répertoire de base (ce chemin est retiré du chemin des fichiers qui commencent par lui).
	 *  @return <ul> 
	 *          <li> 0 : si tout s'est déroulé normalement
	 *          <li> 2 : si une erreur surgit
	 *          <li> 7 : si le message de l'erreur commence par un préfixe particulier
	 *          </ul>
	 */
	public synchronized int addEntries(final String[] sFiles,
			final boolean bPaths, final String sRootPath) {
		final byte[] buf = new byte[2048];
		int len;
		File tempFile = null;
		InputStream in = null;
		ZipInputStream zipIn = null;
		ZipOutputStream out = null;

		final boolean emptyZip = isEmptyArchive();
		try {
			if (!emptyZip) {
				tempFile = new File(archiveFile.getParent(), zipStrings[4]
						+ System.currentTimeMillis() + zipStrings[3]);
				zipIn = openZipInputStream(archiveFile);
				out = new ZipOutputStream(new BufferedOutputStream(
						new FileOutputStream(tempFile)));
                out.setLevel(compressionLevel);
                for (ZipEntry entry = zipIn.getNextEntry(); entry != null; entry = zipIn.getNextEntry()) {
					ZipEntry copy = new ZipEntry(entry);
					copy.setCompressedSize(-1); // re-deflated: the old compressed size no longer holds
					out.putNextEntry(copy);
					while ((len = zipIn.read(buf, 0, 2048)) != -1) {
						out.write(buf, 0, len);
					}
					out.closeEntry();
				}
				zipIn.close();
			} else {
				out = new ZipOutputStream(new BufferedOutputStream(
						new FileOutputStream(archiveFile)));
                out.setLevel(compressionLevel);
            }

			for (int i = 0, imax = sFiles.length; i < imax; i++) {
				currentName = sFiles[i];
				final File fCurrent = FileUtils.toFile(currentName);
				if (!fCurrent.exists() || fCurrent.isDirectory()) {
					continue;
				}
				if (archiveFile.getCanonicalPath().equals(
						fCurrent.getCanonicalPath())) {
					// le fichier Zip est lui même inclu dans la liste
					continue;
				}

				in = StreamUtils.openInputStream(fCurrent, null);

				final File fArchive = new File(sFiles[i]);
				ZipEntry addedEntry;
				if (!sRootPath.equals("")) { //$NON-NLS-1$
					final String sArchiveFile = fArchive.getPath().toLowerCase();
					final String sRootPathCtrl = sRootPath.toLowerCase();
					// repére si le path du fichier à ajouter commence par le
					// path de base :
					if (sArchiveFile.startsWith(sRootPathCtrl)) {
						// On ne conserve que le path restant :
						String sRes = fArchive.getPath().substring(
								sRootPath.length(),
								fArchive.getPath().length());
						// Si on commence par un séparateur on retire le premier
						// caractère
						if (sRes.startsWith(File.separator)) {
							sRes = sRes.substring(1, sRes.length());
						}
						addedEntry = new ZipEntry(sRes);
					} else {
						if (bPaths) {
							String sRes = FileUtils.getPathPart(fArchive.getPath(),
									14);
							if (sRes.startsWith(File.separator)) {
								sRes = sRes.substring(1, sRes.length());
							}
							addedEntry = new ZipEntry(sRes);
						} else {
							addedEntry = new ZipEntry(fArchive.getName());
						}
					}
				} else {
					if (bPaths) {
						String sRes = FileUtils.getPathPart(fArchive.getPath(),
								14);
						if (sRes.startsWith(File.separator)) {
							sRes = sRes.substring(1, sRes.length());
						}
						addedEntry = new ZipEntry(sRes);
					} else {
						addedEntry = new ZipEntry(fArchive.getName());
					}
				}
				out.putNextEntry(addedEntry);
				while ((len = in.read(buf, 0, 2048)) != -1) {
					out.write(buf, 0, len);
				}
				out.closeEntry();
				if (in != null) {
					in.close();
				}
			}

			out.close();

			if (!emptyZip) {
				archiveFile.delete();
				if (!tempFile.renameTo(archiveFile)) {
					return 2; // l'archive complétée reste dans le fichier temporaire
				}
			}
		} catch (Exception e) {
			try {
				StreamUtils.closeQuietly((Closeable) in);
				StreamUtils.closeQuietly((Closeable) zipIn);
				if (out != null) {
					out.close();
				}
			} catch (IOException ignored) {
			} catch (SecurityException ignored) {
			}
			if (tempFile != null) {
				tempFile.delete();
			}
			return e.getMessage() != null && !zipStrings[2].isEmpty() && e.getMessage().startsWith(zipStrings[2]) ? 7 : 2;
		}
		return 0;
	}
	
	/**
	 *  Permet une compression sans compression.
	 */
	public synchronized void setStoreOnly() {
		compressionLevel = Deflater.NO_COMPRESSION;
	}
	
	/**
	 *  Création d'une archive Zip vide.
	 */
	@SneakyThrows
	public synchronized void createEmptyArchive() {
		OutputStream out = null;
		try {
			out = new FileOutputStream(archiveFile);
			out.write(emptyZipHeader);
		} catch (final FileNotFoundException e) {
			throw new SecurityException(e.getMessage());
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
	
	/**
	 * Retourne si un fichier est une archive Zip valide.
	 *  @return <tt>boolean</tt>, true si le fichier est une archive Zip valide.
	 */
	@SneakyThrows
	public synchronized boolean isValid() {
		try {
			if (!isEmptyArchive()) {
				openZipFile(archiveFile).close();
			}
			return true;
		} catch (final ZipException e) {
			return false;
		}
	}

    private final static byte emptyZipHeader[] = new byte[22];
    static {
        emptyZipHeader[0] = 0x50;
		emptyZipHeader[1] = 0x4b;
		emptyZipHeader[2] = 0x05;
		emptyZipHeader[3] = 0x06;
    }
}
