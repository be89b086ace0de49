/*
 * Keeps a BigDecimal and prints it without trailing zeros or an exponent.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

/** A decimal number, exact in its digits. */
public class WDNumerique extends WDNombre {

    private BigDecimal valeur = BigDecimal.ZERO;

    public WDNumerique() {
    }

    public WDNumerique(byte valeur) {
        this.valeur = BigDecimal.valueOf(valeur);
    }

    public WDNumerique(double valeur) {
        // BigDecimal.valueOf uses the double's shortest text, so 0.1 is kept as 0.1.
        this.valeur = BigDecimal.valueOf(valeur);
    }

    @Override
    public double getDouble() {
        return valeur.doubleValue();
    }

    @Override
    public String getString() {
        BigDecimal v = valeur.stripTrailingZeros();
        // 100 strips to 1E+2 with scale -2, so setScale(0) brings it back to "100"; 2.50 prints
        // "2.5".
        return (v.scale() < 0 ? v.setScale(0) : v).toPlainString();
    }

    @Override
    protected void setDouble(double d) {
        valeur = BigDecimal.valueOf(d);
    }
}
