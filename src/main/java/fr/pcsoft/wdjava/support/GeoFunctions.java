/*
 * Exposes geolocation settings, position lookups, cache control and the device position to the
 * runtime as static calls on the GeoCacheManager singleton. Each call enters a named context and
 * delegates to that singleton. It turns a GeoException into a default result (nothing, 0 or a
 * position built from null) plus an error reported against that context, and releases the context
 * in finally. The reverse-geocoding request is built from an app setting, read first from shared
 * preferences and then from a bundled properties file. Context names come from the labels table,
 * decoded once at class load by toChars and decode.
 */
package fr.pcsoft.wdjava.support;

import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.GeoException;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.cache.GeoCacheManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GeoFunctions
{
  /**
   * Context names addressed by position; only indexes 0, 1, 8 and 9 are read here.
   */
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
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
    }
    finally
    {
      contexte.release();
    }
  }

  public static void setMode( int decDegree )
  {
    // Keeps only the decimal setting and passes 0 sexagesimal digits.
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
      // A failed count reads as 0, so callers cannot tell an empty cache from an error without
      // checking the reported error.
      wdCount = new WDEntier4( 0 );
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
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
      // Any runtime value is searched in its string form. The delimiters reach findPosition
      // unchanged.
      String source = wdObjet.getString();
      wdPosition = new WDGeoPosition( GeoCacheManager.getInstance().findPosition( source, delimiters ) );
    }
    catch( GeoException wde )
    {
      // On failure the result wraps null instead of a found position, and the error is reported
      // under this context.
      wdPosition = new WDGeoPosition( null );
      WDErreurManager.reportError( contexte, wde.getMessage(), wde.getDetails() );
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
      WDErreurManager.reportError( contexte, wde.getMessage(), wde.getDetails() );
    }
    finally
    {
      contexte.release();
    }
  }

  /**
   * The setting that holds the reverse-geocoding service's address: read from the app's preferences
   * ("parametres"), else from assets/parametres.properties.
   */
  public static final String PARAM_SERVICE_ADRESSE = "geo.service.adresse";

  /** The device's current position (GPSRécupèrePosition); an invalid position and an error reported when none. */
  public static WDGeoPosition recupererPosition()
  {
    // This context name is a literal rather than a labels entry.
    WDContexte contexte = ContextManager.enter( "GPSRecuperePosition", 1 );
    try
    {
      // Returning from inside the try still runs the finally block, so the context is released
      // before the caller gets the position.
      return new WDGeoPosition( GeoCacheManager.getInstance().getPositionCourante() );
    }
    catch( GeoException e )
    {
      WDErreurManager.reportError( contexte, e.getMessage(), e.getDetails() );
      return new WDGeoPosition( null );
    }
    finally
    {
      contexte.release();
    }
  }

  /** The reverse-geocoding request for a position: the service's address (setting) with ?lon=..&lat=.. */
  public static WDChaine getURLGeocodageInverse( WDObjet latitude, WDObjet longitude )
  {
    String base = getParametre( PARAM_SERVICE_ADRESSE );
    // Appends with '&' when the address already holds a query, and longitude comes first. For
    // example, svc/rev becomes svc/rev?lon=2.5&lat=48.0, and svc?k=1 becomes
    // svc?k=1&lon=2.5&lat=48.0.
    return new WDChaine( base + ( base.indexOf( '?' ) < 0 ? "?" : "&" ) + "lon=" + longitude.getDouble() + "&lat="
        + latitude.getDouble() );
  }

  /** A setting of the app: its preference, else its value in assets/parametres.properties, else "". */
  public static String getParametre( String nom )
  {
    Context context = WDAppManager.getContext();
    // getString returns null only when the key is absent. A stored empty string is therefore
    // returned as is, with no fallback to the file.
    String valeur = context.getSharedPreferences( "parametres", Context.MODE_PRIVATE ).getString( nom, null );
    if( valeur == null )
    {
      // The properties file is reopened and parsed on every call that misses the preferences;
      // nothing is cached.
      Properties proprietes = new Properties();
      // try-with-resources closes the asset stream even when load throws.
      try( InputStream in = context.getAssets().open( "parametres.properties" ) )
      {
        proprietes.load( in );
      }
      catch( IOException e )
      {
        // no settings file: the setting is empty
      }
      // A key absent from the file, or any read failure, yields "".
      valeur = proprietes.getProperty( nom, "" );
    }
    return valeur;
  }

  // ---------------------------------------------------------------------------------------------------------------//
  // Autres fonctions utilitaires
  // ---------------------------------------------------------------------------------------------------------------//
  private static String decode( char[] array )
  {
    // Each char is XORed with a key chosen by its position modulo 5: 0x15, 0x5a, 0x62, 2 and 2 for
    // remainders 0 to 4. For example, index 6 uses 0x5a.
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
    // Interning lets equal decoded entries share one String instance.
    return new String( array ).intern();
  }

  private static char[] toChars( String s )
  {
    char[] array = s.toCharArray();
    if( array.length == 1 )
    {
      // Combined with decode's 0x15 at index 0, a one-char input ends up XORed with 0x15 ^ 0x2 =
      // 0x17 overall.
      array[0] ^= 0x2;
    }
    return array;
  }



}
