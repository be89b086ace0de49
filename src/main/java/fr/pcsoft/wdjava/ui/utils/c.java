package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;

import fr.pcsoft.wdjava.ui.champs.r;

/** Converts a point of a control's view, in pixels, to the unit asked for (2: dp, the unit of positions; else pixels). */
public final class c {

    private c() {
    }

    public static int[] a(int x, int y, r champ, int unite) {
        if (unite != 2) {
            return new int[] {x, y};
        }
        float densite = Resources.getSystem().getDisplayMetrics().density;
        return new int[] {Math.round(x / densite), Math.round(y / densite)};
    }
}
