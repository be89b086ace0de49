/*
 * Holds one boolean for the language; it reads out as 1 or 0 in numbers and "1" or "0" in text,
 * and takes any other value through that value's own getBoolean.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean: it reads true, 1 and "1" or "true" as true. */
public class WDBooleen extends WDValue {

    private boolean valeur;

    public WDBooleen() {
    }

    public WDBooleen(boolean valeur) {
        this.valeur = valeur;
    }

    @Override
    public boolean isBooleen() {
        return true;
    }

    @Override
    public boolean getBoolean() {
        return valeur;
    }

    @Override
    public double getDouble() {
        return valeur ? 1 : 0;
    }

    @Override
    public String getString() {
        // The text is a digit, never "true" or "false".
        return valeur ? "1" : "0";
    }

    @Override
    public void setValeur(WDObjet o) {
        valeur = o.getBoolean();
    }

    @Override
    public void setValeur(boolean b) {
        valeur = b;
    }
}
