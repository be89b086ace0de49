/*
 * Mirrors one CheckBox's state in coche, which setValeur and the user's clicks both write, and
 * reports the user's clicks to its check box control.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.texte.TextUtils;

/** One option of a check box: its label and whether it is ticked (its value, a boolean). */
public class WDCaseACocherNatif extends ChampStyleSheet {

    /**
     * Volatile because setValeur and the click listener write it from different threads.
     */
    private volatile boolean coche;
    private boolean enMaj;
    WDCaseACocher caseACocher;

    public void setHauteurOption(int hauteur) {
    }

    public void setStyleLibelleOption(int couleur, Object police) {
        setStyleLibelle(couleur, police);
    }

    @Override
    protected View creerVue(Context context) {
        CheckBox c = new CheckBox(context);
        c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean etat) {
                // This skips the change made by majVue itself and any unchanged state, so only a
                // real user click reports a modification.
                if (!enMaj && etat != coche) {
                    coche = etat;
                    if (caseACocher != null) {
                        caseACocher.surModification();
                    }
                }
            }
        });
        return c;
    }

    @Override
    public WDObjet getValeur() {
        return new WDBooleen(coche);
    }

    @Override
    public void setValeur(WDObjet valeur) {
        coche = valeur.getBoolean();
        majVue();
    }

    @Override
    protected void majVue() {
        super.majVue();
        // Null before creerVue. The value stays in coche and is shown by a later majVue.
        final CheckBox c = (CheckBox) vue;
        if (c == null) {
            return;
        }
        surVue(new Runnable() {
            @Override
            public void run() {
                appliquerStyle(c);
                TextUtils.setTexte(c, libelle);
                // The flag is set around setChecked so the listener ignores this callback. The
                // finally block clears it even if setChecked throws.
                enMaj = true;
                try {
                    c.setChecked(coche);
                } finally {
                    enMaj = false;
                }
            }
        });
    }
}
