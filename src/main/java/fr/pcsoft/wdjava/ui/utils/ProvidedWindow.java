package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;

/** A window that the runtime provides once (WindowProvider): shown, hidden or destroyed on demand. */
public interface ProvidedWindow {

    boolean isDestroyed();

    boolean isShown();

    /**
     * Shows the window in that context; hide and destroy take no context.
     */
    void show(Context context);

    void hide();

    void destroy();
}
