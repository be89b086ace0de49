/*
 * A 64-bit integer value, set from other values as a double through setDouble.
 */
package fr.pcsoft.wdjava.core.types;

/** An 8-byte integer. */
public class WDEntier8 extends WDNombre {

    private long valeur;

    public WDEntier8() {
    }

    public WDEntier8(long valeur) {
        this.valeur = valeur;
    }

    @Override
    public long getLong() {
        return valeur;
    }

    @Override
    public double getDouble() {
        return valeur;
    }

    @Override
    public String getString() {
        return String.valueOf(valeur);
    }

    @Override
    protected void setDouble(double d) {
        // Truncates toward zero and clamps to the long range, as Java's double-to-long cast does.
        valeur = (long) d;
    }

    @Override
    public void setValeur(long l) {
        valeur = l;
    }
}
