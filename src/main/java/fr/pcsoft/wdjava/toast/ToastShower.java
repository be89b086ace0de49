/*
 * Runnable that shows an Android toast built from message, with every occurrence of key removed. A
 * duration of 1 means long and anything else short. Vertical and horizontal codes 0 and 2 anchor
 * to top/bottom and left/right, and any other code centers on that axis. Toast needs a thread with
 * a looper, so run is meant to be posted to such a thread.
 */
package fr.pcsoft.wdjava.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.codepage.StringUtils;

public final class ToastShower implements Runnable
{
   final String	message;
   /**
    * 1 selects Toast.LENGTH_LONG; any other value selects LENGTH_SHORT.
    */
   final int    duration;
   final int    horizontalGravity;
   final int    verticalGravity;

   public ToastShower(String message, int duration, int verticalGravity, int horizontalGravity)
   {
      this.message = message;
      this.duration = duration;
      this.verticalGravity = verticalGravity;
      this.horizontalGravity = horizontalGravity;
   }

   public void run()
   {
      int iAutreType = Gravity.CENTER_HORIZONTAL;
      int iDecalageX = 0;
      Toast toast = Toast.makeText(WDAppManager.getContext(), StringUtils.replace(message,key,""), duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
      // Platform default offsets, kept so that side and edge placements keep their usual margins.
      int iX = toast.getXOffset();
      int iY = toast.getYOffset();
      int iGravite;
      switch (verticalGravity) {
         case 0:
            iGravite = Gravity.TOP;
            break;

         case 2:
            iGravite = Gravity.BOTTOM;
            break;

         // When centered vertically, the y offset is dropped so the toast sits exactly mid-screen.
         default:
            iGravite = Gravity.CENTER_VERTICAL;
            iY = 0;
            break;
      }

      // The horizontal offset is only kept when the toast is anchored to a side
      switch (horizontalGravity) {
         case 0:
            iAutreType = Gravity.LEFT;
            iDecalageX = iX;
            break;

         case 2:
            iAutreType = Gravity.RIGHT;
            iDecalageX = iX;
            break;
      }

      // Each gravity is masked to its own axis before the two are combined. For example, vertical
      // 2 and horizontal 0 give BOTTOM | LEFT with both default offsets.
      toast.setGravity(iGravite & Gravity.VERTICAL_GRAVITY_MASK | iAutreType & Gravity.HORIZONTAL_GRAVITY_MASK, iDecalageX, iY);
      toast.show();

   }

   /**
    * Text removed from the message before it is shown.
    */
   private final static String key;

   // Decodes the obfuscated constant
   static
   {
      char[] chars = "".toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 0x7c;
      }
      for (int i = 0; i < chars.length; i++) {
         int mask;
         switch (i % 5) {
            case 0:
               mask = 24;
               break;

            case 1:
               mask = 127;
               break;

            case 2:
               mask = 11;
               break;

            case 3:
               mask = 49;
               break;

            default:
               mask = 124;
               break;
         }
         chars[i] = (char) (mask ^ chars[i]);
      }
      key = new String(chars).intern();
   }
}
