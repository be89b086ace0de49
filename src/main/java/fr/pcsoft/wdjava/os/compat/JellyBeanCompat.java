/*
 * For the real size, fills the point from Display.getRealSize, which counts the whole display
 * area, system bars included. Otherwise it uses the parent's size logic. With no current activity,
 * the real-size answer is 0 by 0.
 */
package fr.pcsoft.wdjava.os.compat;

import android.app.Activity;
import android.graphics.Point;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

public class JellyBeanCompat extends IceCreamSandwichCompat
{
        @Override
        public final Point getScreenSize(boolean realSize)
        {
                Point result;
                if (realSize)
                {
                        result = new Point();
                        Activity activity = WDActivite.getCurrentActivity();
                        if (activity != null)
                        {
                                activity.getWindowManager().getDefaultDisplay().getRealSize(result);
                        }
                }
                else
                {
                        result = super.getScreenSize(realSize);
                }
                return result;
        }
}
