/*
 * Holds a date plus a time of day: the WDDate parent keeps the date, and the four fields here keep
 * the time, copied in from a WDHeure by setHeure. Text splits after the eighth character, with the
 * rest going to WDHeure's parsing. getTimeInMillis folds both parts into one millisecond count,
 * which compareWith orders by.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;

/** A date and time: its text is "YYYYMMDDHHMMSSCC"; a new one is now. */
public class WDDateHeure extends WDDate {

    public int hour;
    public int minute;
    public int second;
    public int millis;

    public WDDateHeure() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        setHeure(new WDHeure());
    }

    public WDDateHeure(String valeur) {
        setValeur(valeur);
    }

    private void setHeure(WDHeure h) {
        hour = h.hour;
        minute = h.minute;
        second = h.second;
        millis = h.millis;
    }

    @Override
    public int getTypeVar() {
        return 0;
    }

    @Override
    public String getString() {
        String date = super.getString();
        // An empty date gives empty text, never a bare time.
        return date.isEmpty() ? "" : date + getPartieHeure().getString();
    }

    @Override
    public void setValeur(WDObjet o) {
        WDObjet v = o.getValeur();
        if (v instanceof WDDate) {
            super.setValeur(v);
            // A plain date has no time, so it gets midnight from WDHeure("00").
            setHeure(v instanceof WDDateHeure ? ((WDDateHeure) v).getPartieHeure() : new WDHeure("00"));
        } else {
            setValeur(v.getString());
        }
    }

    /** Takes "YYYYMMDD" followed by an optional "HHMMSSCC". */
    @Override
    public void setValeur(String s) {
        super.setValeur(s);
        String t = s == null ? "" : s.trim();
        // Text after the eighth character is the time: "YYYYMMDD0930" gives 09:30:00.00, and eight
        // characters or fewer give midnight.
        setHeure(new WDHeure(t.length() > 8 ? t.substring(8) : ""));
    }

    public WDDate getPartieDate() {
        return new WDDate(year, month, day);
    }

    public WDHeure getPartieHeure() {
        return new WDHeure(hour, minute, second, millis);
    }

    /** Milliseconds since 1970-01-01 00:00, the date and time read as a wall clock (no time zone). */
    public long getTimeInMillis() {
        // For example, 01:02:03.040 adds ((1*60+2)*60+3)*1000+40 = 3,723,040 to the day's
        // milliseconds.
        return getDayNumber() * 86400000L + ((hour * 60L + minute) * 60 + second) * 1000 + millis;
    }

    public int compareWith(WDDateHeure autre) {
        return Long.compare(getTimeInMillis(), autre.getTimeInMillis());
    }
}
