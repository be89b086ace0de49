package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StringDataInputStream extends DataInputStream{

  public StringDataInputStream(InputStream in) {
    super(in);
  }
  
  private final static char[] decode(String chaine){
    char _caracteres[] = chaine.toCharArray();
    if ( _caracteres.length == 1 ){
      _caracteres[0] = (char)(_caracteres[0] ^ '\u0012');
    }
    for ( int i = 0 ; i < _caracteres.length ; i++ ){
      switch(i % 5){
        case 0:{  _caracteres[i] = (char)(_caracteres[i] ^ '\u000e');  } break;
        case 1:{  _caracteres[i] = (char)(_caracteres[i] ^ 'R');  } break;
        case 2:{  _caracteres[i] = (char)(_caracteres[i] ^ 'J');  } break;
        case 3:{  _caracteres[i] = (char)(_caracteres[i] ^ '\u0007');  } break;
        default:{ _caracteres[i] = (char)(_caracteres[i] ^ '\u0012');  }} }
    return _caracteres;
  }
  
  private final static String STRINGS[] = {new String(decode("")).intern()
	  ,new String(decode("")).intern()};
  	
  public final String readString()
  {
    try
    {
  	//--- Nombre d'octets dans la chaine
  	String chaineLue = null;
  	final int nbOctets = readInt();
  	if(nbOctets <= 0){
  	  WDErrorLogger.check(nbOctets == 0, STRINGS[0]);
  	}
  	else if (nbOctets == 1)
  	{
    	try
    	{
    	  //--- Lecture du 0 Terminal
    	  read();
    	}
    	catch(IOException e)
    	{
    		throw e;
    	}
    	chaineLue = "";
  	}
  	else 
  	{
	    final int nbOctetsSansFin0 = nbOctets - 1;
	    final byte[] listeOctets = new byte[nbOctetsSansFin0];
	    readFully(listeOctets,0,nbOctetsSansFin0) ;
	    try
	    {
		    //--- Lecture du 0 Terminal
		    read();    
	    }
	    catch(IOException e)
	    {
		    throw e;
	    }
	    //---Initialisation de la partie chaine
	    chaineLue = TextFormat.fromBytes(listeOctets, STRINGS[1]);
  	}
  	return chaineLue;
    }
    catch(Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  /* Relance l'exception sans avoir à la déclarer */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

}
