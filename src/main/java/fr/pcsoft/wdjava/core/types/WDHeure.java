/*
 * Holds a time of day in four fields, filled from the clock, from another WDHeure or from digit
 * text. Any other value is read through its text. getString writes the fields back as "HHMMSSCC",
 * so milliseconds survive a text round trip only to the hundredth.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;

/** A time of day: its text is "HHMMSSCC" (CC hundredths); a new time is now. */
public class WDHeure extends WDValue implements DateType {

    public int hour;
    public int minute;
    public int second;
    public int millis;

    public WDHeure() {
        Calendar c = Calendar.getInstance();
        set(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND));
    }

    public WDHeure(String valeur) {
        setValeur(valeur);
    }

    WDHeure(int hour, int minute, int second, int millis) {
        set(hour, minute, second, millis);
    }

    private void set(int h, int m, int s, int ms) {
        hour = h;
        minute = m;
        second = s;
        millis = ms;
    }

    @Override
    public String getString() {
        // Milliseconds 456 print as "456", and only "45", the hundredths, is kept.
        return String.format("%02d", hour) + getMinuteString() + getSecondString() + getFractionString().substring(0, 2);
    }

    @Override
    public void setValeur(WDObjet o) {
        WDObjet v = o.getValeur();
        if (v instanceof WDHeure) {
            WDHeure h = (WDHeure) v;
            set(h.hour, h.minute, h.second, h.millis);
        } else {
            setValeur(v.getString());
        }
    }

    /** Takes "HH", "HHMM", "HHMMSS" or "HHMMSSCC"; missing parts are 0. */
    @Override
    public void setValeur(String s) {
        // Padding with zeros fills the missing parts: "1430" becomes "143000000000", read as
        // 14:30:00.00, and a CC of 12 becomes 120 ms.
        String t = (s == null ? "" : s.trim()) + "00000000";
        // Anything but eight digits at the front, such as "14:30", resets the whole time to
        // midnight.
        if (!t.substring(0, 8).matches("\\d{8}")) {
            t = "00000000";
        }
        set(Integer.parseInt(t.substring(0, 2)), Integer.parseInt(t.substring(2, 4)),
                Integer.parseInt(t.substring(4, 6)), Integer.parseInt(t.substring(6, 8)) * 10);
    }

    public String getMinuteString() {
        return String.format("%02d", minute);
    }

    public String getSecondString() {
        return String.format("%02d", second);
    }

    /** The fraction of the second on 3 digits (milliseconds). */
    public String getFractionString() {
        return String.format("%03d", millis);
    }
}
