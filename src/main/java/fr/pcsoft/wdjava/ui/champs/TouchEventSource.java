package fr.pcsoft.wdjava.ui.champs;

import android.view.MotionEvent;

/** A control that keeps the last touch event on its view (read by the touch-position functions, a/af). */
public interface TouchEventSource {

    MotionEvent getLastMotionEvent();
}
