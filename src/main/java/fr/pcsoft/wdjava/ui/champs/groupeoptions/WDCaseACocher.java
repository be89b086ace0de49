/*
 * Keeps the check box's options and creates one implicit option when none were added, so the
 * control always has a value and a view. Its value is read from and written to that first option.
 * An option the user ticks calls back surModification, which runs modification() only once
 * listening is enabled.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.texte.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A check box: its options (WDCaseACocherNatif) under its label; without options added it has one whose label
 * is the control's. Its value is its first option's (a boolean); ticking runs modification() on the runtime's
 * thread once activerEcouteurModification has been called.
 */
public class WDCaseACocher extends ChampStyleSheet {

    private final List<WDCaseACocherNatif> options = new ArrayList<WDCaseACocherNatif>();
    /**
     * True while the only option is the one premiereOption created; that option then takes the
     * control's label.
     */
    private boolean optionImplicite;
    private boolean ecouteModification;
    private TextView vueLibelle;

    public void ajouterOption(WDCaseACocherNatif option) {
        // A real option replaces the implicit one rather than joining it.
        if (optionImplicite) {
            options.clear();
            optionImplicite = false;
        }
        // Back-reference through which the option reports the user's ticks.
        option.caseACocher = this;
        options.add(option);
    }

    public void initialiserSousObjets() {
        for (WDCaseACocherNatif option : options) {
            option.initialiserObjet();
        }
    }

    /**
     * Creates the implicit option on first need, so getValeur, setValeur and creerVue never meet
     * an empty list.
     */
    private WDCaseACocherNatif premiereOption() {
        if (options.isEmpty()) {
            WDCaseACocherNatif option = new WDCaseACocherNatif();
            option.caseACocher = this;
            options.add(option);
            optionImplicite = true;
        }
        return options.get(0);
    }

    public void activerEcouteurModification() {
        ecouteModification = true;
    }

    /** The code of a tick (the generated code overrides it). */
    public void modification() {
    }

    void surModification() {
        if (ecouteModification) {
            lancerEvenement(new Runnable() {
                @Override
                public void run() {
                    modification();
                }
            });
        }
    }

    @Override
    public WDObjet getValeur() {
        return premiereOption().getValeur();
    }

    @Override
    public void setValeur(WDObjet valeur) {
        premiereOption().setValeur(valeur);
    }

    @Override
    protected View creerVue(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        vueLibelle = new TextView(context);
        l.addView(vueLibelle);
        premiereOption();
        for (WDCaseACocherNatif option : options) {
            l.addView(option.getVue(context));
        }
        return l;
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (vueLibelle == null) {
            return;
        }
        // The implicit option shows the control's label itself. The separate label view is hidden
        // so the label is not shown twice; it is also hidden when the label is empty.
        if (optionImplicite) {
            premiereOption().setLibelle(libelle);
        }
        surVue(new Runnable() {
            @Override
            public void run() {
                appliquerStyle(vueLibelle);
                TextUtils.setTexte(vueLibelle, libelle);
                vueLibelle.setVisibility(optionImplicite || libelle.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }
}
