package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A text. */
public class WDChaine extends WDValue {

    protected String valeur;

    public WDChaine() {
        this("");
    }

    public WDChaine(String valeur) {
        this.valeur = valeur == null ? "" : valeur;
    }

    @Override
    public String getString() {
        return valeur;
    }

    @Override
    public void setValeur(WDObjet o) {
        valeur = o.getString();
    }

    @Override
    public void setValeur(String s) {
        valeur = s == null ? "" : s;
    }
}
