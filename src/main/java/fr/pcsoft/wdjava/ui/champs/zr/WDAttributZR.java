package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * A column of a repeat zone: bound to an item of the browsed file (or filled by code), shown in each row by a
 * control of the zone or not shown. Its value is the selected row's.
 */
public class WDAttributZR extends UiElement {

    protected WDZoneRepetee zone;
    protected String rubrique;
    protected WDChamp champ;
    private WDObjet valeur = new WDChaine("");

    /** A column named nom, bound to the item rubrique (null: filled by code), shown by champ (null: not shown). */
    public WDAttributZR(String nom, String rubrique, WDChamp champ) {
        setNom(nom);
        this.rubrique = rubrique;
        this.champ = champ;
    }

    @Override
    public UiElement getFenetreMere() {
        // A column not yet placed in a zone has no window.
        return zone == null ? null : zone.getFenetreMere();
    }

    /** Takes the selected row's value; the control that shows the column shows it too. */
    void setValeurLigne(WDObjet v) {
        // The value is stored as given, and the showing control, if any, gets it too.
        valeur = v;
        if (champ != null) {
            champ.setValeur(v);
        }
    }

    @Override
    public WDObjet getValeur() {
        return valeur;
    }

    /** Changes the selected row's value in this column (the row keeps it). */
    @Override
    public void setValeur(WDObjet v) {
        // Whatever its type, the value is stored as a string. With no zone, only this column holds
        // it.
        valeur = new WDChaine(v.getString());
        if (zone != null) {
            zone.modifierLigne(this, valeur);
        }
    }
}
