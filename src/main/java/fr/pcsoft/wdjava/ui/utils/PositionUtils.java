package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;

import fr.pcsoft.wdjava.ui.champs.TouchEventSource;

/** Converts a point of a control's view, in pixels, to the unit asked for (2: dp, the unit of positions; else pixels). */
public final class PositionUtils {

    private PositionUtils() {
    }

    public static int[] versUnite(int x, int y, TouchEventSource champ, int unite) {
        // Any unit other than 2 returns the pixels unchanged, in a new array.
        if (unite != 2) {
            return new int[] {x, y};
        }
        // The system display density: at 2.0, x = 301 px gives Math.round(150.5) = 151 dp.
        float densite = Resources.getSystem().getDisplayMetrics().density;
        return new int[] {Math.round(x / densite), Math.round(y / densite)};
    }
}
