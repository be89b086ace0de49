package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.view.View;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * The gauge (progress bar): a value between a minimum and a maximum, drawn by JaugeView as a filled bar, horizontal
 * or vertical. Its value is the current value (kept within the bounds).
 */
public class WDJauge extends WDChamp implements JaugeController {

    int valeur;
    int valeurMin;
    int valeurMax = 100;
    private boolean vertical;
    /** Animates the shown value when set; null shows the value at once. */
    JaugeAnimator animateur;
    JaugeView vueJauge;

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    boolean isVertical() {
        return vertical;
    }

    int getProgressValue() {
        return valeur;
    }

    @Override
    public void setProgressValue(int v) {
        // Keeps the value within [valeurMin, valeurMax]: with 0..100, 150 gives 100 and -5 gives
        // 0. If valeurMin is above valeurMax, the result is always valeurMin.
        valeur = Math.max(valeurMin, Math.min(valeurMax, v));
        majVue();
    }

    @Override
    public void setMaxProgress(int max) {
        valeurMax = max;
        // Clamps the current value against the new bound and redraws. Lowering the maximum below
        // the value pulls the value down to it.
        setProgressValue(valeur);
    }

    @Override
    public void setMinProgress(int min) {
        valeurMin = min;
        setProgressValue(valeur);
    }

    @Override
    public WDObjet getValeur() {
        return new WDEntier4(valeur);
    }

    @Override
    public void setValeur(WDObjet v) {
        setProgressValue(v.getInt());
    }

    @Override
    protected View creerVue(Context context) {
        vueJauge = new JaugeView(this, context);
        return vueJauge;
    }

    @Override
    protected void majVue() {
        super.majVue();
        // There is nothing to redraw before creerVue has run or while the control has no window.
        // The redraw is posted through the window.
        if (vueJauge != null && fenetre != null) {
            fenetre.surVue(vueJauge::invalidate);
        }
    }
}
