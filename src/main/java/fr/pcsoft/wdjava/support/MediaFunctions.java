/*
 * Exposes media commands and camera-control captures as static functions that return WDBooleen
 * results. Each public call enters a context from ContextManager with a key from the static keys
 * table and level 5, then does its work. A MediaException is reported through WDErreurManager and
 * turned into a false result. The context is released in a finally block, so it is freed on
 * success, on a caught error and on any other exception. The capture calls share getCamera to
 * resolve the control. The keys table is built once, at class initialization, through toChars and
 * decode.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.media.MediaManager;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

/** The media functions: media commands, and pictures and streams from the camera control. */
public class MediaFunctions
{
   /**
    * Context keys, built once at class load; the highest index used here is 12, so the array must
    * keep at least 13 entries.
    */
   private static final String[] keys = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   /**
    * Flips a one-character input with the space character before decode; inputs of any other
    * length pass through unchanged.
    */
   private static char[] toChars(String value)
   {
      char[] chars = value.toCharArray();
      if (1 == chars.length)
      {
         chars[0] = (char)(chars[0] ^ ' ');      }      return chars;
   }

   /**
    * XORs each character in place with a mask chosen by its position modulo 5, so the masks repeat
    * every five characters; for example position 7 gives 7 % 5 = 2 and mask 120. The result is
    * interned.
    */
   private static String decode(char[] chars)
   {
      int length = chars.length;
      for (int i = 0; length > i; ++i)
      {
         char val = chars[i];
         int pos = i % 5;
         int mask;
         switch (pos)
         {
            case 0:
               mask = 46;               break;
            case 1:
               mask = 126;               break;
            case 2:
               mask = 120;               break;
            case 3:
               mask = 44;               break;
            default:
               mask = 32;         }
         chars[i] = (char)(val ^ mask);      }      return (new String(chars)).intern();
   }

   public static WDObjet sendMediaCommand(String commande, WDObjet infos)
   {
      WDContexte ctx = ContextManager.enter(keys[5], 5);
      try
      {
         // Only MediaException is caught; the command's boolean outcome is wrapped unchanged.
         return new WDBooleen(MediaManager.getInstance().executeCommand(commande, infos));
      }
      catch (MediaException ex)
      {
         WDErreurManager.reportError(ctx, ex.getMessage(), ex.getDetails());
         return new WDBooleen(false);
      }
      finally
      {
         ctx.release();
      }
   }

   public static WDBooleen captureStream(WDObjet zoneCamera, String path, int duration)
   {
      // Short form: no photo path, quality 0 and mute set to true.
      return captureStream(zoneCamera, path, duration, null, 0, true);
   }

   public static WDBooleen captureStream(WDObjet zoneCamera, String path, int duration, WDObjet photoPath, int quality, boolean mute)
   {
      WDContexte ctx = ContextManager.enter(keys[12], 5);

      try
      {
         // A null photoPath is passed on as a null string; otherwise its string form is used.
         getCamera(zoneCamera).capturerFlux(path, duration, photoPath != null ? photoPath.getString() : null, quality, mute);
         return new WDBooleen(true);
      }
      catch (MediaException ex)
      {
         WDErreurManager.reportError(ctx, ex.getMessage(), ex.getDetails());
         return new WDBooleen(false);
      }
      finally
      {
         ctx.release();
      }
   }

   /**
    * Takes a photo with the camera control (a stand-in camera: the picture is generated) and saves it as JPEG in the
    * file given, making its folders. True when saved; on error the error is reported and false returned.
    */
   public static WDBooleen capturePhoto(WDObjet zoneCamera, String path)
   {
      WDContexte ctx = ContextManager.enter(keys[12], 5);
      try
      {
         // Quality is fixed at 90 for this call.
         getCamera(zoneCamera).prendrePhoto(path, 90);
         return new WDBooleen(true);
      }
      catch (MediaException ex)
      {
         WDErreurManager.reportError(ctx, ex.getMessage(), ex.getDetails());
         return new WDBooleen(false);
      }
      finally
      {
         ctx.release();
      }
   }

   /**
    * Resolves objet to a camera control through ControlFinder. A not-found or wrong-type lookup
    * raises an error through WDErreurManager, and null is the value left for the caller
    * afterwards.
    */
   private static WDChampCamera getCamera(WDObjet objet)
   {
      WDChampCamera camera;
      try
      {
         camera = ControlFinder.find(objet, WDChampCamera.class);
      }
      catch (ControlNotFoundException ex)
      {
         WDErreurManager.raiseError(new String[]{});
         camera = null;
      }
      catch (ControlTypeException ex)
      {
         WDErreurManager.raiseError(new String[]{});
         camera = null;
      }

      return camera;
   }

}
