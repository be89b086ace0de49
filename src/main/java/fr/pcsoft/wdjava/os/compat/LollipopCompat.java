/*
 * Uses framework calls available from Lollipop on for the toolbar navigation icon, the status-bar
 * colour and resetting window elevation.
 */
package fr.pcsoft.wdjava.os.compat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toolbar;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopCompat extends JellyBeanCompat
{
        
        @Override
        public final void setNavigationIcon(View v, Drawable d)
        {
                // Only a framework Toolbar gets the icon; any other view is left unchanged.
                if (v instanceof android.widget.Toolbar)
                {
                        ((Toolbar) v).setNavigationIcon(d);
                }
        }
        
        @Override
        public final void setStatusBarColor(Window wnd, int color)
        {
                // The value -2 is handled apart from colours: it clears the flag, so the window
                // stops drawing the system bar backgrounds. Any other value sets that flag, which
                // setStatusBarColor needs before the colour shows.
                if (color == -2)
                {
                        wnd.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                else
                {
                        wnd.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        wnd.setStatusBarColor(color);
                }
        }
        
        @Override
        public final void resetElevation(Activity activity)
        {
                // Works on the window's decor view; a missing window or decor view leaves
                // everything as it was.
                View view = null;
                Window wnd = activity.getWindow();
                if (wnd != null)
                {
                        view = wnd.getDecorView();
                }
                
                if (view != null)
                {
                        // Zero elevation and Z remove the view's shadow, and turning off outline
                        // clipping stops it being cut to its outline.
                        view.setElevation(0);
                        view.setZ(0);
                        view.setClipToOutline(false);
                }
        }
        
}
