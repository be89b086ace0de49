package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Sizes of the interface in pixels (margins) and of the screen. */
public final class Dimensions {

    /** The standard margin (8 dp). */
    public static final int MARGIN = dpVersPixels(8);

    /** The left and right padding of a row's text (4 dp). */
    public static final int margeGauche = dpVersPixels(4);
    public static final int margeDroite = dpVersPixels(4);

    private Dimensions() {
    }

    /**
     * Rounded from dp times density: 8 dp at density 2.75 gives 22 px. The system resources give
     * the whole screen's density. The constants above are computed once, when the class loads.
     */
    public static int dpVersPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The screen's diagonal in inches. */
    public static double getScreenDiagonal() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        // Each side in inches is pixels over dpi; the diagonal is their hypotenuse.
        double l = m.widthPixels / (double) m.xdpi;
        double h = m.heightPixels / (double) m.ydpi;
        return Math.sqrt(l * l + h * h);
    }
}
