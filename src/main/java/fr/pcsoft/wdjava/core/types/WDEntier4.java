/*
 * A 32-bit integer value; numbers set from other values arrive as doubles through setDouble.
 */
package fr.pcsoft.wdjava.core.types;

/** A 4-byte integer. */
public class WDEntier4 extends WDNombre {

    private int valeur;

    public WDEntier4() {
    }

    public WDEntier4(int valeur) {
        this.valeur = valeur;
    }

    public WDEntier4(double valeur) {
        this.valeur = (int) valeur;
    }

    @Override
    public int getInt() {
        return valeur;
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
        // The cast truncates toward zero (3.9 gives 3, -3.9 gives -3), maps NaN to 0 and clamps
        // values beyond the int range to its limits.
        valeur = (int) d;
    }

    @Override
    public void setValeur(int i) {
        valeur = i;
    }
}
