package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.mainthread.MainThread;

import java.lang.ref.WeakReference;

/** View helpers: text alignment, the soft keyboard of the field that has the focus, redraw. */
public final class ViewUtils {

    /**
     * A weak reference, so the focused view and its activity are not kept alive. It starts empty,
     * and show, hide and refresh do nothing until a field is noted.
     */
    private static WeakReference<View> vueFocus = new WeakReference<View>(null);

    private ViewUtils() {
    }

    public static void setAlignementTexte(View vue, int alignement) {
        // The alignment must be one of the View.TEXT_ALIGNMENT_ values; it is passed through as
        // is.
        vue.setTextAlignment(alignement);
    }

    /** Notes the view that took the focus (an edit field): the keyboard shows and hides for it. */
    public static void setVueFocus(View vue) {
        vueFocus = new WeakReference<View>(vue);
    }

    /** Shows the soft keyboard for the field that has the focus. */
    public static void show() {
        clavier(true);
    }

    /** Hides the soft keyboard. */
    public static void hide() {
        clavier(false);
    }

    private static void clavier(final boolean visible) {
        // The view is read now, so the posted task acts on this view even if the focus moves
        // before it runs.
        final View vue = vueFocus.get();
        if (vue == null) {
            return;
        }
        // The input method calls and the view are used on the main thread only.
        MainThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) vue.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return;
                }
                if (visible) {
                    imm.showSoftInput(vue, 0);
                } else {
                    // Hiding goes through the view's window token rather than the view itself.
                    imm.hideSoftInputFromWindow(vue.getWindowToken(), 0);
                }
            }
        });
    }

    /** Redraws the screen of the field that has the focus. */
    public static void refresh() {
        final View vue = vueFocus.get();
        if (vue != null) {
            MainThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Invalidating the root view redraws the whole window, not only the field.
                    vue.getRootView().invalidate();
                }
            });
        }
    }
}
