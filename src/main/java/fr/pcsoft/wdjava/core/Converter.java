package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.util.Calendar;
import java.util.Date;

/** Conversions between text and numbers, as the language does them. */
public final class Converter {

    private Converter() {
    }

    /** The number at the start of a text ("12", " -3.5 ", "4,2"); 0 when there is none. */
    public static double parseNumber(String s) {
        if (s == null) {
            return 0;
        }
        // A comma is read as the decimal point, so "4,2" gives 4.2.
        String t = s.trim().replace(',', '.');
        int end = 0;
        // Only sign, digit, point and exponent characters are kept; "12abc" stops at "12".
        while (end < t.length() && "+-0123456789.eE".indexOf(t.charAt(end)) >= 0) {
            end++;
        }
        // The longest prefix that parses wins: "12e" fails, then "12" gives 12.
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
        // A whole result of two integers stays an integer: 6/3 gives WDEntier4 2, while 7/2 gives
        // WDReel 3.5.
        if (entiers && v == Math.rint(v)) {
            long l = (long) v;
            // Beyond the int range, such as 3e9, the result is a WDEntier8.
            return l == (int) l ? new WDEntier4((int) l) : new WDEntier8(l);
        }
        return new WDReel(v);
    }

    /** A moment as the language's date-time text "YYYYMMDDHHMMSSCC" (local time). */
    public static String convertDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // MONTH is 0-based, hence the +1; milliseconds divided by 10 give hundredths.
        return String.format("%04d%02d%02d%02d%02d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND) / 10);
    }

    /**
     * A duration from its text "[+|-]DDDDDDDHHMMSSCC" (days on 7 digits, then hours, minutes,
     * seconds, hundredths), as DateFormatter.formatDuration writes it. The format is not needed
     * to read that text.
     */
    public static WDDuree toDuration(String texte, String format) {
        String t = texte.trim();
        int signe = 1;
        if (t.startsWith("-") || t.startsWith("+")) {
            signe = t.charAt(0) == '-' ? -1 : 1;
            t = t.substring(1);
        }
        // Short texts are right-padded with zeros and long ones cut, so the digits always fill 15
        // positions.
        t = (t + "0000000000000000").substring(0, 15);
        // "000000102000000" is 1 day 2 h: (1*24 + 2) * 60 * 60000 = 93,600,000 ms.
        long ms = ((Long.parseLong(t.substring(0, 7)) * 24 + Long.parseLong(t.substring(7, 9))) * 60
                + Long.parseLong(t.substring(9, 11))) * 60000 + Long.parseLong(t.substring(11, 13)) * 1000
                + Long.parseLong(t.substring(13, 15)) * 10;
        return new WDDuree(signe * ms);
    }
}
