package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.Holder;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.ressources.StreamFactory;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.BomEncoding;
import fr.pcsoft.wdjava.file.BomInputStream;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtils {

  private final static char[] decode(String chaine){
    char _caracteres[] = chaine.toCharArray();
    if ( _caracteres.length == 1 ){
      _caracteres[0] = (char)(_caracteres[0] ^ '\n');
    }
    for ( int i = 0 ; i < _caracteres.length ; i++ ){
      switch(i % 5){
        case 0:{  _caracteres[i] = (char)(_caracteres[i] ^ 'w');  } break;
        case 1:{  _caracteres[i] = (char)(_caracteres[i] ^ 'I');  } break;
        case 2:{  _caracteres[i] = (char)(_caracteres[i] ^ 'C');  } break;
        case 3:{  _caracteres[i] = (char)(_caracteres[i] ^ '/');  } break;
        default:{ _caracteres[i] = (char)(_caracteres[i] ^ '\n');  }} }
    return _caracteres;
  }
  
  private final static String STRINGS[] = {new String(decode("")).intern()
        	  ,new String(decode("")).intern()
        	  ,new String(decode("")).intern()
        	  ,new String(decode("")).intern()
        	  ,new String(decode("")).intern() };

  /**
   * Ferme sans exception en toute sécurité un closeable.
   * @param closeable the objet to close, may be null
   */
  public final static void closeQuietly(final Closeable closeable) {
  	if(closeable != null)
    {
      try{
        closeable.close();
      }
      catch(IOException e) {
        WDErrorLogger.log(STRINGS[0], e);
      }
    }
  }

  /**
   * Copie le contenu du stream vers un fichier.
   */
  public final static void copyToFile(InputStream is, File outFile)
  {
    try
    {
  	BufferedOutputStream outStream = null;
    try
    {
      outStream = new BufferedOutputStream(new FileOutputStream(outFile));

      int bytesRead;
      final byte [] buffer = new byte[4092];

      // read from is to buffer
      while ((bytesRead = is.read(buffer)) >= 0) {
        try
        {
          outStream.write(buffer, 0, bytesRead);
        }
        catch(IOException e)
        {
          throw e;
        }
      }
      outStream.flush();
    }
    finally
    {
      closeQuietly(is);
      closeQuietly(outStream);
    }
    }
    catch(Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
	
  public static final byte[] readBytes(InputStream iStream) {
    try
    {
    try
    {
      //--- Taille de la zone disponible
      final int taille = iStream.available();
      // Ecriture de la zone dans un buffer (la taille est ajustée automatiquement)
      final ByteArrayOutputStream wdContenu = new ByteArrayOutputStream(taille);
      int bytesRead;
      final byte [] buffer = new byte[4092];
    
      // read from is to buffer
      while ((bytesRead = iStream.read(buffer)) >= 0) {
        wdContenu.write(buffer, 0, bytesRead);
      }
      return wdContenu.toByteArray();
    }
    finally
    {
      closeQuietly(iStream);
    }
    }
    catch(Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  
  /**
   * lit un stream et l'ajoute à la construction de la chaine.
   * @param iStream stream à lire
   * @return une chaîne vide si stream null sinon le contenu du stream sous forme de string
   * 
   */
  public static final String readText( InputStream iStream){
    try
    {
    final StringBuilder builder = new StringBuilder();
    if( iStream != null )
    {
      BufferedReader reader = null;
      try
      {
        reader = new BufferedReader(new InputStreamReader(iStream));
        final char[] buffer = new char[4096];
        int lus;
        while((lus = reader.read(buffer)) >= 0)
        {
          builder.append(buffer, 0, lus);
        }			
      }
      finally
      {
        closeQuietly(reader);
      }
    }
    return builder.toString();
    }
    catch(Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  
  /**
   * Ouvre un flux en lecture sur la source passée en paramètre.
   * 
   * @param oSource Un File ou le chemin d'une ressource/fichier
   * @param encoding Si non null, reçoit l'encodage détecté par le BOM
   * @return Retourne le flux ouvert.
   */
  public static final InputStream openInputStream(Object oSource, Holder<BomEncoding> encoding ) {
    try {
    String sChemin = null;
    InputStream stream = null;
    // récupération du fichier et de son chemin.
    File fichier = null;
    try {
    if( oSource instanceof File ){
      fichier = (File)oSource;
      sChemin = fichier.getPath();
    }
    else {
      sChemin = oSource.toString();
      // Recherche d'abord une ressource
      stream = StreamFactory.getStream(sChemin);
      if(stream == null){
      	// Sinon, conversion du chemin en fichier
        fichier = FileUtils.toFile(sChemin);
      }
    }
    
    if ( fichier != null ){
      try {
        if( !fichier.exists() ){
          String message = Messages.getMessage(STRINGS[1], fichier.toString());
          String info = Messages.getMessage(STRINGS[3], new String[]{});
          throw new FileException(message, info);}
    	// file can only handle file smaller than 2gb due to its limited size
        final long longueur = fichier.length();
        if(longueur > Integer.MAX_VALUE){
        	throw new FileException(STRINGS[2]);
        }else{
        	final int taille = (int) ((longueur <= 0) ? 1 : longueur);
	        stream = new BufferedInputStream(new FileInputStream(fichier),
	        		(taille > 8192 ? 8192 : taille));
        }
      } catch (IOException e) {
      	throw e;
      }
    }
    if (encoding != null){
      BomInputStream bomStream = new BomInputStream(stream);
      bomStream.skipBom();
      stream = bomStream;
      encoding.values[0] = bomStream.encoding;    	
    }
    return stream;
    } catch(IOException e) {
      String message = Messages.getMessage(STRINGS[4], new String[]{sChemin});
      throw new FileException(message, e.getMessage());}
    } catch(Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /* Relance l'exception sans avoir à la déclarer */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
