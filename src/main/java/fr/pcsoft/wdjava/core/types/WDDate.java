package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/** A date: its text is "YYYYMMDD"; a new date is today. An empty date reads as "". */
public class WDDate extends WDValue implements DateType {

    /** A calendar that formatters share for their computations. */
    public static final Calendar calendar = Calendar.getInstance();

    public int year;
    public int month;
    public int day;

    public WDDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1; the date fields hold 1 to 12.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public WDDate(String valeur) {
        setValeur(valeur);
    }

    WDDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public int getTypeVar() {
        return 24;
    }

    @Override
    public String getString() {
        // All three fields at zero is the empty date. Otherwise the fields are zero-padded, so
        // year 5 reads "0005".
        return year == 0 && month == 0 && day == 0 ? "" : getYearString() + getMonthString() + getDayString();
    }

    @Override
    public void setValeur(WDObjet o) {
        WDObjet v = o.getValeur();
        if (v instanceof WDDate) {
            WDDate d = (WDDate) v;
            year = d.year;
            month = d.month;
            day = d.day;
        } else {
            setValeur(v.getString());
        }
    }

    /** Takes "YYYYMMDD" (what follows, such as a time, is read by WDDateHeure); other text empties the date. */
    @Override
    public void setValeur(String s) {
        String t = s == null ? "" : s.trim();
        // Only the first eight characters are read. Month and day are not range-checked here;
        // isValid tells whether they form a calendar day.
        if (t.length() >= 8 && t.substring(0, 8).matches("\\d{8}")) {
            year = Integer.parseInt(t.substring(0, 4));
            month = Integer.parseInt(t.substring(4, 6));
            day = Integer.parseInt(t.substring(6, 8));
        } else {
            year = month = day = 0;
        }
    }

    public void setAnnee(int annee) {
        year = annee;
    }

    public void setMois(int mois) {
        month = mois;
    }

    /** Sets the day, kept within the month (31 gives the month's last day). */
    public void setJour(int jour) {
        // With a month out of range the day is taken as given. setAnnee and setMois never re-check
        // the day.
        day = month >= 1 && month <= 12 ? Math.min(jour, nbJoursMois(year, month)) : jour;
    }

    /** True when the date is a day of the calendar. */
    public boolean isValid() {
        return month >= 1 && month <= 12 && day >= 1 && day <= nbJoursMois(year, month);
    }

    static int nbJoursMois(int annee, int mois) {
        if (mois == 2) {
            // Gregorian rule: February has 28 days in 1900 and 29 in 2000.
            return (annee % 4 == 0 && annee % 100 != 0) || annee % 400 == 0 ? 29 : 28;
        }
        return mois == 4 || mois == 6 || mois == 9 || mois == 11 ? 30 : 31;
    }

    /** The number of days since 1970-01-01 (negative before). */
    public int getDayNumber() {
        // Years are counted from March so that a leap day falls last and needs no special case;
        // January and February belong to the previous year.
        int y = month <= 2 ? year - 1 : year;
        // An era of 400 years holds 146097 days, and floorDiv keeps years before 0 in the right
        // era.
        int era = Math.floorDiv(y, 400);
        int yoe = y - era * 400;
        // This is the day within the March-based year: March 1 gives 0, and January 1 gives
        // (153*10+2)/5 = 306.
        int doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        int doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        // 719468 shifts the count from the start of era 0 so that 1970-01-01 is day 0.
        return era * 146097 + doe - 719468;
    }

    /** The day of the week: 1 Monday to 7 Sunday. */
    public int getDayOfWeek() {
        // Day 0 is a Thursday: (0 + 3) mod 7 + 1 = 4. floorMod keeps days before 1970 within 1 to
        // 7.
        return Math.floorMod(getDayNumber() + 3, 7) + 1;
    }

    /** The day of the week, computed from the date (the flag forces it; it is always computed). */
    public int computeDayOfWeek(boolean forcer) {
        return getDayOfWeek();
    }

    /** The name of the day in the device's language. */
    public String getDayLabel() {
        // DateFormatSymbols indexes weekdays from Sunday = 1 to Saturday = 7 with index 0 unused,
        // so Monday (1) maps to 2 and Sunday (7) maps to 1.
        return DateFormatSymbols.getInstance().getWeekdays()[getDayOfWeek() % 7 + 1];
    }

    public String getShortDayLabel() {
        return DateFormatSymbols.getInstance().getShortWeekdays()[getDayOfWeek() % 7 + 1];
    }

    public String getDayString() {
        return String.format("%02d", day);
    }

    public String getMonthString() {
        return String.format("%02d", month);
    }

    public String getYearString() {
        return String.format("%04d", year);
    }
}
