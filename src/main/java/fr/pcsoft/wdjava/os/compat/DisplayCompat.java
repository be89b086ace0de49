/*
 * Takes screen size from the current activity's default display, and adds action-bar and scroll
 * checks. When the real size is asked for, it looks up two no-argument Display methods by
 * reflection, named by strings[0] and strings[2], and reads their Integer results as width and
 * height. Any failure is logged with strings[1] and the parent's answer is used instead. Otherwise
 * it uses Display.getSize. The remaining overrides forward straight to the framework ActionBar and
 * View methods.
 */
package fr.pcsoft.wdjava.os.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.lang.reflect.Method;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DisplayCompat extends HoneycombCompat
{
        // Built once at class load; entries 0 and 2 are method names looked up on Display, and
        // entry 1 is the text logged when that lookup or call fails.
        private static final String[] strings = {decode(encodeChars("")), decode(
                encodeChars("")), decode(encodeChars("")) };
        
        // XOR-decodes an obfuscated string with a 5-byte rolling key
        private static String decode(char[] array)
        {
                
                int l = array.length;
                for (int i = 0; l > i; i++)
                {
                        array[i] = (char) (array[i] ^ (i % 5 == 0 ? 25
                                : (i % 5 == 1 ? 20
                                        : (i % 5 == 2 ? 48 : (i % 5 == 3 ? 108 : 28)))));
                }
                return new String(array).intern();
        }
        
        /**
         * (non-Javadoc)
         * 
         * @see fr.pcsoft.wdjava.os.compat.PlatformCompat#getScreenSize(boolean)
         */
        @Override
        public Point getScreenSize(boolean realSize)
        {
                // With no current activity, this new Point is returned unchanged, at 0 by 0.
                Point result = new Point();
                Activity activity = WDActivite.getCurrentActivity();
                if (activity != null)
                {
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        if (realSize)
                        {
                                try
                                {
                                        Class c = Display.class;
                                        
                                        // getMethod finds only public methods and throws
                                        // NoSuchMethodException when a name is absent; the catch
                                        // below handles that.
                                        Method getWidth = c.getMethod(strings[0]);
                                        Method getHeight = c.getMethod(strings[2]);
                                        // The casts expect Integer results; any other return type
                                        // throws ClassCastException, which also leads to the
                                        // fallback.
                                        result.x = ((Integer) getWidth.invoke(display)).intValue();
                                        result.y = ((Integer) getHeight.invoke(display)).intValue();
                                }
                                catch (Exception e)
                                {
                                        WDErrorLogger.logError(strings[1], e);
                                        // The fallback replaces the partly filled point, so a
                                        // width already read is discarded if the height call
                                        // fails.
                                        result = super.getScreenSize(realSize);
                                }
                        }
                        else
                        {
                                display.getSize(result);
                        }
                }
                return result;
        }
        
        @Override
        public final void setHomeButtonEnabled(Activity activity)
        {
                ActionBar actionBar = activity.getActionBar();
                // getActivity's action bar is null when the window has none, for example under a
                // theme without one; then nothing changes.
                if (actionBar != null)
                {
                        actionBar.setHomeButtonEnabled(true);
                }
        }
        
        @Override
        public final boolean canScrollVertically(View view, int direction)
        {
                // A negative direction checks upward scrolling and a positive one checks downward,
                // as the framework defines it.
                return view.canScrollVertically(direction);
        }
        
        @Override
        public final boolean canScrollHorizontally(View view, int direction)
        {
                return view.canScrollHorizontally(direction);
        }
        
        // applies the extra key step used for single-character strings
        private static char[] encodeChars(String str)
        {
                char[] data = str.toCharArray();
                if (data.length == 1)
                {
                        data[0] ^= 28;
                }
                return data;
        }
}
