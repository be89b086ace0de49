/*
 * Renders a map image for a coordinate, zoom and size through MapImageFactory and wraps it as a
 * WDImage for the runtime. buildImage only reorders its arguments and passes no map type to
 * buildMapImage. buildMapImage enters a context named from the labels table, narrows the optional
 * parameter object, calls the factory and releases the context in finally. A CoreException yields
 * an empty image and goes to the error manager's general handler instead of a context-bound
 * report.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.CoreException;
import fr.pcsoft.wdjava.geo.map.MapImageFactory;
import fr.pcsoft.wdjava.geo.map.WDGglParametreCarte;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

public class MapImageBuilder
{
  private static final String[] labels = { decode( toChars( "" ) ),
                                           decode( toChars( "" ) ) };

  public final static WDObjet buildImage( double x,
                                          double y,
                                          int zoom,
                                          int imageWidth,
                                          int imageHeight,
                                          String imagePath,
                                          WDObjet parameter )
  {
    // Moves imagePath to the front and passes null as the map type.
    return buildMapImage( imagePath, x, y, zoom, imageWidth, imageHeight, null, parameter );
  }

  public final static WDObjet buildMapImage( String imagePath,
                                             double x,
                                             double y,
                                             int zoom,
                                             int imageWidth,
                                             int imageHeight,
                                             String mapType,
                                             WDObjet parameter )
  {
    WDImage imageResultat;

    WDContexte contexte = ContextManager.enter( labels[0], 1 );
    try
    {
      // A null parameter and one that is not a WDGglParametreCarte both reach the factory as null.
      WDGglParametreCarte wdGglParametreCarte = parameter != null ? parameter
          .<WDGglParametreCarte>checkType( WDGglParametreCarte.class ) : null;

      imageResultat = new WDImage( MapImageFactory.createImage( imagePath,
                                                                x,
                                                                y,
                                                                zoom,
                                                                imageWidth,
                                                                imageHeight,
                                                                mapType,
                                                                wdGglParametreCarte ) );
    }
    catch( CoreException e )
    {
      imageResultat = new WDImage();
      // handleException receives only the exception, not the context, unlike the reportError calls
      // elsewhere.
      WDErreurManager.handleException( e );
    }
    finally
    {
      contexte.release();
    }

    return imageResultat;
  }

  // ---------------------------------------------------------------------------------------------------------------//
  // Autres fonctions utilitaires
  // ---------------------------------------------------------------------------------------------------------------//
  private static String decode( char[] array )
  {
    // Each char is XORed with a key chosen by its position modulo 5: 0x68, 0x4e, 0x77, 0x19 and
    // 0x1f for remainders 0 to 4. For example, index 8 uses 0x19.
    int n = array.length;
    for( int i = 0; n > i; i++ )
    {
      char c = array[i];

      int grain;
      switch( i % 5 )
      {

      case 0:
        grain = 0x68;
        break;

      case 1:
        grain = 0x4e;
        break;

      case 3:
        grain = 0x19;
        break;

      default:
        grain = 0x1f;
        break;

      case 2:
        grain = 0x77;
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
      // Combined with decode's 0x68 at index 0, a one-char input ends up XORed with 0x68 ^ 0x1f =
      // 0x77 overall.
      array[0] ^= 0x1f;
    }
    return array;
  }

}
