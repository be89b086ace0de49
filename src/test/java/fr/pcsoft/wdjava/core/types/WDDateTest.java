/*
 * Checks WDDate built from "YYYYMMDD" text: its parts, validity, setters and day numbers. It also
 * checks WDDateHeure's split into date and time and a negative WDDuree between two date-times.
 */
package fr.pcsoft.wdjava.core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.Converter;

import org.junit.Test;

public class WDDateTest {

    @Test
    public void dateFromTextHasItsParts() {
        WDDate d = new WDDate();
        // Text of the form "YYYYMMDD" is parsed into year, month and day.
        d.setValeur(new WDChaineU("20240229"));
        assertEquals(2024, d.year);
        assertEquals(2, d.month);
        assertEquals(29, d.day);
        assertTrue(d.isValid());
        // Thursday gives 4, so Monday counts as 1.
        assertEquals(4, d.getDayOfWeek()); // a Thursday
        assertEquals("20240229", d.getString());
        // 2023 is not a leap year, so 29 February is invalid. Empty text is invalid and prints as
        // empty.
        assertFalse(new WDDate("20230229").isValid());
        assertFalse(new WDDate("").isValid());
        assertEquals("", new WDDate("").getString());
        d.setAnnee(2023);
        d.setMois(4);
        d.setJour(31);
        // Day 31 set in April reads back as the 30th.
        assertEquals("20230430", d.getString());
        // Day numbers step by 1 across the leap day.
        assertEquals(1, new WDDate("20240301").getDayNumber() - new WDDate("20240229").getDayNumber());
    }

    @Test
    public void dateTimeAndDuration() {
        WDDateHeure debut = new WDDateHeure("20240228");
        WDDateHeure fin = new WDDateHeure("2024030112304550");
        // Text holding only a date gets a zero time: eight more digits for hours, minutes, seconds
        // and hundredths.
        assertEquals("2024022800000000", debut.getString());
        assertEquals("12304550", fin.getPartieHeure().getString());
        assertEquals("20240301", fin.getPartieDate().getString());
        assertTrue(fin.compareWith(debut) > 0);
        // Start minus end is negative. From 28 February 00:00 to 1 March 12:30:45.50 in 2024 is 2
        // days 12 h 30 min 45 s 500 ms, and each part reads back negative.
        WDDuree duree = new WDDuree(debut.getTimeInMillis() - fin.getTimeInMillis());
        assertTrue(duree.isNegative());
        assertEquals(-2, duree.getDays());
        assertEquals(-12, duree.getHours());
        assertEquals(-30, duree.getMinutes());
        assertEquals(-45, duree.getSeconds());
        assertEquals(-500, duree.getMilliseconds());
        // "+000000212304550" reads as +2 days and 12:30:45.50, the same length with a positive
        // sign.
        assertEquals(-duree.getDuree(), Converter.toDuration("+000000212304550", "").getDuree());
        WDDate date = new WDDate("20000101");
        // Setting a date from a date-time keeps only its date part.
        date.setValeur(fin);
        assertEquals("20240301", date.getString());
    }
}
