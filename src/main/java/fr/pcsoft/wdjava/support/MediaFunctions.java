package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.core.types.ConversionType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.media.MediaManager;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

public class MediaFunctions
{
   private static final String[] keys = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   private static char[] toChars(String value)
   {
      char[] chars = value.toCharArray();
      if (1 == chars.length)
      {
         chars[0] = (char)(chars[0] ^ ' ');      }      return chars;
   }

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
         return new WDBooleen(MediaManager.getInstance().executeCommand(commande, infos));
      }
      catch (MediaException ex)
      {
         WDErreurManager.reportError(ctx, ex.getMessage(), ex.getErrorDetails());
         return new WDBooleen(false);
      }
      finally
      {
         ctx.release();
      }
   }

   public static WDBooleen captureStream(WDObjet zoneCamera, String path, int duration)
   {
      return captureStream(zoneCamera, path, duration, null, 0, true);
   }

   public static WDBooleen captureStream(WDObjet zoneCamera, String path, int duration, WDObjet photoPath, int quality, boolean mute)
   {
      WDContexte ctx = ContextManager.enter(keys[12], 5);

      try
      {
         getCamera(zoneCamera).capturerFlux(path, duration, Conversions.convert(photoPath, ConversionType.DEFAULT), quality, mute);
         return new WDBooleen(true);
      }
      catch (MediaException ex)
      {
         WDErreurManager.reportException(ctx, ex);
         return new WDBooleen(ex.getReturnValue());
      }
      finally
      {
         ctx.release();
      }
   }

   private static WDChampCamera getCamera(WDObjet objet)
   {
      WDChampCamera camera;
      try
      {
         camera = ControlFinder.find(objet, WDChampCamera.class);
      }
      catch (ControlNotFoundException ex)
      {
         WDErreurManager.raise(new String[]{});
         camera = null;
      }
      catch (ControlTypeException ex)
      {
         WDErreurManager.raise(new String[]{});
         camera = null;
      }

      return camera;
   }

}
