/*
 * Shows the label's text in a TextView: setValeur stores it through setLibelle, getValeur reads it
 * back from libelle, and majVue applies the style sheet and then the text on the view's thread
 * through surVue.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.texte.TextUtils;

/** A label control: its value is the text it shows. */
public class WDLibelle extends ChampStyleSheet {

    @Override
    protected View creerVue(Context context) {
        return new TextView(context);
    }

    @Override
    public WDObjet getValeur() {
        return new WDChaine(libelle);
    }

    @Override
    public void setValeur(WDObjet valeur) {
        setLibelle(valeur.getString());
    }

    @Override
    protected void majVue() {
        super.majVue();
        // While no view exists, texte is null and the update stops after super.majVue().
        final TextView texte = (TextView) vue;
        if (texte != null) {
            surVue(new Runnable() {
                @Override
                public void run() {
                    appliquerStyle(texte);
                    TextUtils.setTexte(texte, libelle);
                }
            });
        }
    }
}
