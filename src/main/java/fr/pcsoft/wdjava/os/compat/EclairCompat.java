/*
 * Reports a touch event's real pointer count instead of the base class's fixed answer of 1.
 */
package fr.pcsoft.wdjava.os.compat;

import android.view.MotionEvent;

public class EclairCompat extends PlatformCompat
{
        @Override
        public final int getPointerCount(MotionEvent e)
        {
                return e.getPointerCount();
        }
}
