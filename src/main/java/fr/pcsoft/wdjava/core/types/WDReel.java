/*
 * A double whose text drops any fractional part that is zero.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

/** A real number. */
public class WDReel extends WDNombre {

    private double valeur;

    public WDReel() {
    }

    public WDReel(double valeur) {
        this.valeur = valeur;
    }

    @Override
    public double getDouble() {
        return valeur;
    }

    @Override
    public String getString() {
        // 3.0 prints "3"; 2.5 goes through BigDecimal and prints "2.5", never in exponent form.
        if (valeur == Math.rint(valeur) && !Double.isInfinite(valeur)) {
            return String.valueOf((long) valeur);
        }
        return BigDecimal.valueOf(valeur).stripTrailingZeros().toPlainString();
    }

    @Override
    protected void setDouble(double d) {
        valeur = d;
    }
}
