package fr.pcsoft.wdjava.os.compat;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/** What Android 3.0 (API 11) adds: mutable decoded bitmaps and tasks run on the thread pool. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HoneycombCompat extends NativeLibCompat
{
        @Override
        public final void setDecodeOptions(BitmapFactory.Options options, boolean mutable)
        {
                // False keeps decoded bitmaps immutable, as by default.
                options.inMutable = mutable;
        }

        @Override
        public final <T> void executeTask(AsyncTask task, T... params)
        {
                // The shared pool runs tasks in parallel, not one at a time.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
}
