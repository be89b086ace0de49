/*
 * Keeps a signed duration as one millisecond count. The part getters and getString both derive
 * from it by division: the getters keep the sign in each part, while getString puts it once in
 * front.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A duration in milliseconds; its parts (days, hours, ...) carry its sign. */
public class WDDuree extends WDValue implements DateType {

    private long duree;

    public WDDuree() {
    }

    public WDDuree(long millisecondes) {
        duree = millisecondes;
    }

    public long getDuree() {
        return duree;
    }

    public boolean isNegative() {
        return duree < 0;
    }

    public int getDays() {
        // Java division truncates toward zero, so -90,000,000 ms gives -1 day and, in getHours,
        // -25 % 24 = -1 hour.
        return (int) (duree / 86400000L);
    }

    public int getHours() {
        return (int) (duree / 3600000L % 24);
    }

    public int getMinutes() {
        return (int) (duree / 60000L % 60);
    }

    public int getSeconds() {
        return (int) (duree / 1000L % 60);
    }

    public int getMilliseconds() {
        return (int) (duree % 1000);
    }

    @Override
    public long getLong() {
        return duree;
    }

    @Override
    public double getDouble() {
        return duree;
    }

    /** The text "[-]DDDDDDDHHMMSSCC". */
    @Override
    public String getString() {
        long a = Math.abs(duree);
        // For example, 90,061,010 ms gives "000000101010101": 1 day, 01 h, 01 min, 01 s, and 10 ms
        // shown as 01 hundredths.
        return String.format("%s%07d%02d%02d%02d%02d", duree < 0 ? "-" : "", a / 86400000L, a / 3600000L % 24,
                a / 60000L % 60, a / 1000L % 60, a % 1000 / 10);
    }

    @Override
    public void setValeur(WDObjet o) {
        WDObjet v = o.getValeur();
        duree = v instanceof WDDuree ? ((WDDuree) v).duree : v.getLong();
    }
}
