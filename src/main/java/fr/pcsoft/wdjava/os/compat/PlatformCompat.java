/*
 * Root of a hierarchy where each subclass overrides a few methods for a newer Android API level.
 * getInstance chooses once, from the device SDK version, and caches the result in a static field
 * for later callers. The base methods give the oldest-platform behaviour: fixed answers, no-ops,
 * or a FeatureUnavailableException naming the feature required. The shown subclasses extend one
 * another, so an override made lower down stays in force unless a class further up replaces it.
 */
package fr.pcsoft.wdjava.os.compat;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;

import fr.pcsoft.wdjava.core.api.ApiFeature;
import fr.pcsoft.wdjava.core.codepage.DeviceInfo;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.exception.FeatureUnavailableException;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.io.File;
import java.lang.reflect.Method;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PlatformCompat
{
        // Built at class load; entry 1 names the WebSettings method that setPluginEnabled calls,
        // and entry 0 is the text logged when that call fails.
        private static final String[] strings = {decode(encodeChars("")),
                decode(encodeChars("")), decode(encodeChars("")), decode(encodeChars("")),
                decode(encodeChars("")), decode(encodeChars("")),
                decode(encodeChars("")), decode(encodeChars("")) };
        // Set by the first getInstance call and returned unchanged by every later one.
        private static PlatformCompat instance  = null;
        
        // Protected, so outside this package and its subclasses an instance comes only from
        // getInstance.
        protected PlatformCompat()
        {
        }
        
        public static final PlatformCompat getInstance()
        {
                if (instance == null)
                {
                        // Levels are tested from highest to lowest, and the first one met wins.
                        // Example: an SDK version at or above the LOLLIPOP level but below
                        // EXTENDED gives LollipopCompat, which also inherits the JellyBeanCompat
                        // screen size.
                        int api = DeviceInfo.getSdkVersion();
                        if (api >= ApiFeature.EXTENDED.apiLevel)
                        {
                                instance = new ExtendedCompat();
                        }
                        else if (api >= ApiFeature.LOLLIPOP.apiLevel)
                        {
                                instance = new LollipopCompat();
                        }
                        else if (api >= ApiFeature.JELLY_BEAN.apiLevel)
                        {
                                instance = new JellyBeanCompat();
                        }
                        else if (api >= ApiFeature.ICE_CREAM_SANDWICH.apiLevel)
                        {
                                instance = new IceCreamSandwichCompat();
                        }
                        else if (api >= ApiFeature.DISPLAY_SIZE.apiLevel)
                        {
                                instance = new DisplayCompat();
                        }
                        else if (api >= ApiFeature.HONEYCOMB.apiLevel)
                        {
                                instance = new HoneycombCompat();
                        }
                        else if (api >= ApiFeature.NATIVE_LIBRARY_DIR.apiLevel)
                        {
                                instance = new NativeLibCompat();
                        }
                        else if (api >= ApiFeature.EXTERNAL_CACHE.apiLevel)
                        {
                                instance = new ProfileCompat();
                        }
                        else if (api >= ApiFeature.MULTI_TOUCH.apiLevel)
                        {
                                instance = new EclairCompat();
                        }
                        else
                        {
                                instance = new PlatformCompat();
                        }
                }
                return instance;
        }
        
        public int getPointerCount(MotionEvent me)
        {
                // Every event counts as a single pointer here; EclairCompat returns the real
                // count.
                return 1;
        }
        
        public int getViewFlags(View v)
        {
                // sneakyThrow lets this checked exception leave a method that declares none; it
                // never returns, so the outer throw only ends the method without a return value.
                throw sneakyThrow(new FeatureUnavailableException(ApiFeature.HONEYCOMB));
        }
        
        public Point getScreenSize(boolean realSize)
        {
                Point result = new Point();
                Activity activity = WDActivite.getCurrentActivity();
                if (activity != null)
                {
                        DisplayMetrics metrics = new DisplayMetrics();
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        // getMetrics gives the app's display area in pixels; with no current
                        // activity the point stays at 0 by 0.
                        display.getMetrics(metrics);
                        result.x = metrics.widthPixels;
                        result.y = metrics.heightPixels;
                }
                return result;
        }
        
        public File getCacheDir(Context context)
        {
                // Callers must handle null here; ProfileCompat returns the external cache
                // directory instead.
                return null;
        }
        
        public void initActivity(Activity act)
        {
                // pas d'implementation
        }
        
        public void setDecodeOptions(BitmapFactory.Options options, boolean darkTheme) throws FeatureUnavailableException
        {
                throw new FeatureUnavailableException(ApiFeature.HONEYCOMB);
        }
        
        public <T> void executeTask(AsyncTask task, T... params)
        {
                task.execute(params);
        }
        
        public void configureRecorder(MediaRecorder recorder, boolean withAudio)
        {
                // The output format is set before the encoders, the order MediaRecorder requires.
                recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
        }
        
        public void setViewFlag(View view, int mask) throws FeatureUnavailableException
        {
                throw new FeatureUnavailableException(ApiFeature.HONEYCOMB);
        }
        
        public void setNavigationIcon(View toolbar, Drawable icon)
        {
                // la méthode parent ne fais rien pour les API inférieurs à Lolipop
        }
        
        public void setStatusBarColor(Window wnd, int color)
        {
                // nothing
        }
        
        public void setPluginEnabled(WebSettings ws, boolean enable)
        {
                try
                {
                        Class c = WebSettings.class;
                        // The setter is looked up with one boolean parameter. Any failure,
                        // including a missing method, is logged and the method still returns
                        // normally.
                        Method m = c.getMethod(strings[1], Boolean.TYPE);
                        m.invoke(ws, Boolean.valueOf(enable));
                }
                catch (Exception e)
                {
                        WDErrorLogger.logError(strings[0], e);
                }
                
        }
        
        public String getNativeLibraryDir() throws FeatureUnavailableException
        {
                // Throws rather than give a path; NativeLibCompat returns the real directory.
                throw new FeatureUnavailableException(ApiFeature.NATIVE_LIBRARY_DIR);
        }
        
        public void setHomeButtonEnabled(Activity activity)
        {
                // nothing
        }
        
        public void resetView(View view)
        {
                // nothing
        }
        
        public boolean canScrollVertically(View view, int direction)
        {
                // With no framework check, every view reports that it cannot scroll; DisplayCompat
                // forwards to the view instead.
                return false;
        }
        
        public void resetElevation(Activity activity)
        {
                // nothing
        }
        
        public void releaseView(View view)
        {
                // nothing
        }
        
        public boolean canScrollHorizontally(View view, int direction)
        {
                return false;
        }
        
        public boolean checkActivityState(Activity activity)
        {
                // Base answer is false; ExtendedCompat queries the activity instead.
                return false;
        }
        
        // XOR-decodes an obfuscated string with a 5-byte rolling key
	private static String decode(char[] array)
	{
        	// Changes the given array in place and interns the result, so equal results share one
        	// String instance.
        	int al = array.length;
        
        	for (int i = 0; i < al; i++)
        	{
        		array[i] = (char) (array[i] ^ ((i % 5 == 0) ? 5 : ((i % 5 == 1) ? 24 : ((i % 5 == 2) ? 97 : ((i % 5 == 3) ? 28 : 56)))));
        	}
        	return new String(array).intern();
	}

    
	// applies the extra key step used for single-character strings
	private static char[] encodeChars(String str)
	{
        	char[] data = str.toCharArray();
        	if (data.length == 1)
        	{
        		data[0] ^= 56;
        	}
        	return data;
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
        	// The cast to T is unchecked, so the throwable is thrown as it is, checked or not. The
        	// RuntimeException return type lets callers write throw sneakyThrow(...).
        	throw (T) thrown;
	}

}
