/*
 * Holds the options as label and value pairs, and the chosen index in choix, which setValeur and
 * the user's clicks both write. creerVue builds one radio button per option, and majVue checks the
 * button at index choix on the main thread. The check listener maps a clicked button back to its
 * index and runs modification() when listening is enabled.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio selector: its options (a label and a stored text value each) under its label. Its value is the chosen
 * option's stored value, "" when none is chosen; taking a value chooses the option that stores it (none if no
 * option does). Choosing runs modification() on the runtime's thread once activerEcouteurModification was called.
 */
public class WDSelecteur extends ChampStyleSheet {

    /**
     * Each entry is {label, stored value}, and the button at index i shows entry i.
     */
    private final List<String[]> options = new ArrayList<String[]>();
    /**
     * The value -1 means no option is chosen. It is volatile because the runtime's setValeur and
     * the view's listener both write it.
     */
    private volatile int choix = -1;
    private boolean ecouteModification;
    private boolean enMaj;
    private TextView vueLibelle;
    private RadioGroup groupe;

    public void ajouterOption(String libelle, String valeur) {
        options.add(new String[] {libelle, valeur});
    }

    public void activerEcouteurModification() {
        ecouteModification = true;
    }

    /** The code of a choice (the generated code overrides it). */
    public void modification() {
    }

    @Override
    public WDObjet getValeur() {
        int i = choix;
        // For options ("Oui","O") and ("Non","N") with choix 1, this gives "N".
        return new WDChaine(i >= 0 ? options.get(i)[1] : "");
    }

    @Override
    public void setValeur(WDObjet valeur) {
        String v = valeur.getString();
        int trouve = -1;
        // The loop stops at the first match, so with duplicate stored values the earliest option
        // is chosen. No match leaves -1, and majVue then clears the check.
        for (int i = 0; i < options.size() && trouve < 0; i++) {
            if (options.get(i)[1].equals(v)) {
                trouve = i;
            }
        }
        choix = trouve;
        majVue();
    }

    @Override
    protected View creerVue(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        vueLibelle = new TextView(context);
        groupe = new RadioGroup(context);
        for (int i = 0; i < options.size(); i++) {
            RadioButton b = new RadioButton(context);
            // RadioGroup checks buttons by id, so each button needs a distinct one.
            b.setId(View.generateViewId());
            b.setText(options.get(i)[0]);
            groupe.addView(b);
        }
        groupe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup g, int id) {
                // This ignores the callbacks from majVue's own check or clearCheck, so code never
                // triggers modification().
                if (enMaj) {
                    return;
                }
                // The id is turned back into the button's position, which is also the option's
                // index.
                choix = g.indexOfChild(g.findViewById(id));
                if (ecouteModification) {
                    lancerEvenement(new Runnable() {
                        @Override
                        public void run() {
                            modification();
                        }
                    });
                }
            }
        });
        l.addView(vueLibelle);
        l.addView(groupe);
        return l;
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (groupe == null) {
            return;
        }
        surVue(new Runnable() {
            @Override
            public void run() {
                afficherLibelle(vueLibelle);
                enMaj = true;
                try {
                    if (choix >= 0) {
                        groupe.check(groupe.getChildAt(choix).getId());
                    } else {
                        groupe.clearCheck();
                    }
                } finally {
                    enMaj = false;
                }
            }
        });
    }
}
