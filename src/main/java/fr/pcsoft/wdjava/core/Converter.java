package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/** Conversions between text and numbers, as the language does them. */
public final class Converter {

    private Converter() {
    }

    /** The number at the start of a text ("12", " -3.5 ", "4,2"); 0 when there is none. */
    public static double parseNumber(String s) {
        if (s == null) {
            return 0;
        }
        String t = s.trim().replace(',', '.');
        int end = 0;
        while (end < t.length() && "+-0123456789.eE".indexOf(t.charAt(end)) >= 0) {
            end++;
        }
        while (end > 0) {
            try {
                return Double.parseDouble(t.substring(0, end));
            } catch (NumberFormatException e) {
                end--;
            }
        }
        return 0;
    }

    /** True when the value is a number or a text that reads whole as one. */
    public static boolean isNombre(WDObjet o) {
        if (o.isNumerique()) {
            return true;
        }
        try {
            Double.parseDouble(o.getString().trim().replace(',', '.'));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A result of arithmetic: an integer when both operands are integers and it fits, else a real. */
    static WDObjet nombre(double v, WDObjet a, WDObjet b) {
        boolean entiers = (a instanceof WDEntier4 || a instanceof WDEntier8) && (b instanceof WDEntier4 || b instanceof WDEntier8);
        if (entiers && v == Math.rint(v)) {
            long l = (long) v;
            return l == (int) l ? new WDEntier4((int) l) : new WDEntier8(l);
        }
        return new WDReel(v);
    }
}
