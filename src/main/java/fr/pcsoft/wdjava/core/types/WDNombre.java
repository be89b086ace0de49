/*
 * Common base for numbers: setValeur turns any value into a double and hands it to the subclass's
 * setDouble.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Converter;
import fr.pcsoft.wdjava.core.WDObjet;

/** Base of the number types. */
public abstract class WDNombre extends WDValue {

    @Override
    public boolean isNumerique() {
        return true;
    }

    @Override
    public abstract double getDouble();

    @Override
    public void setValeur(WDObjet o) {
        WDObjet v = o.getValeur();
        // Booleans give 1 or 0, numbers give their double, and anything else gives its text
        // through Converter.parseNumber.
        setDouble(v.isNumerique() || v.isBooleen() ? (v.isBooleen() ? (v.getBoolean() ? 1 : 0) : v.getDouble()) : Converter.parseNumber(v.getString()));
    }

    protected abstract void setDouble(double d);
}
