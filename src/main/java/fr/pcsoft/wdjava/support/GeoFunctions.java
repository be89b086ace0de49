package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.ConversionOption;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.GeoException;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.cache.GeoCacheManager;

public class GeoFunctions
{
  private static final String[] labels = { decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

  };

  public static void setCoordinates( int decimalDigits, int sexagesimalDigits )
  {
    WDContexte contexte = ContextManager.enter( labels[0], 1 );
    try
    {
      GeoCacheManager.getInstance().setCoordinates( decimalDigits, sexagesimalDigits );
    }
    catch( GeoException e )
    {
      WDErreurManager.reportException( contexte, e );
    }
    finally
    {
      contexte.release();
    }
  }

  public static void setMode( int decDegree )
  {
    setCoordinates( decDegree, 0 );
  }

  public static WDEntier4 getCount()
  {
    WDEntier4 wdCount;
    WDContexte contexte = ContextManager.enter( labels[1], 1 );
    try
    {
      wdCount = new WDEntier4( GeoCacheManager.getInstance().getCount() );
    }
    catch( GeoException e )
    {
      wdCount = new WDEntier4( 0 );
      WDErreurManager.reportException( contexte, e );
    }
    finally
    {
      contexte.release();
    }

    return wdCount;
  }

  public static WDGeoPosition findPosition( WDObjet wdObjet, String delimiters )
  {
    WDGeoPosition wdPosition;

    WDContexte contexte = ContextManager.enter( labels[9], 1 );
    try
    {
      String source = TextFormat.objectToString( wdObjet, ConversionOption.DEFAULT );
      wdPosition = new WDGeoPosition( GeoCacheManager.getInstance().findPosition( source, delimiters ) );
    }
    catch( GeoException wde )
    {
      wdPosition = new WDGeoPosition( null );
      WDErreurManager.reportException( contexte, wde );
    }
    finally
    {
      contexte.release();
    }

    return wdPosition;
  }

  public static void clearCache()
  {
    WDContexte contexte = ContextManager.enter( labels[8], 1 );
    try
    {
      GeoCacheManager.getInstance().clearCache();
    }
    catch( GeoException wde )
    {
      WDErreurManager.reportError( contexte, wde.getMessage(), wde.getErrorDetails() );
    }
    finally
    {
      contexte.release();
    }
  }

  // ---------------------------------------------------------------------------------------------------------------//
  // Autres fonctions utilitaires
  // ---------------------------------------------------------------------------------------------------------------//
  private static String decode( char[] array )
  {
    int n = array.length;
    for( int i = 0; n > i; i++ )
    {
      char c = array[i];

      int grain;
      switch( i % 5 )
      {

      case 3:
        grain = 2;
        break;

      case 0:
        grain = 0x15;
        break;

      default:
        grain = 2;
        break;

      case 2:
        grain = 0x62;
        break;

      case 1:
        grain = 0x5a;
        break;
      }
      array[i] = (char) ( c ^ grain );
    }
    return new String( array ).intern();
  }

  private static char[] toChars( String s )
  {
    char[] array = s.toCharArray();
    if( array.length == 1 )
    {
      array[0] ^= 0x2;
    }
    return array;
  }



}
