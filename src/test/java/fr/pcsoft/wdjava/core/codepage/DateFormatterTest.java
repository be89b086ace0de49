/*
 * Checks formatDate's day, month and year masks on 5 March 2024, and formatTime's output for time
 * masks.
 */
package fr.pcsoft.wdjava.core.codepage;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import org.junit.Test;

public class DateFormatterTest {

    @Test
    public void dateFormattedWithMasks() {
        WDDate date = new WDDate("20240305");
        // DD gives the two-digit day "05", and YYYY gives "2024".
        assertEquals("05/2024", DateFormatter.formatDate(date, "DD/YYYY"));
        // JJ gives "05", AA gives the two-digit year "24", and a single J gives the unpadded day
        // "5".
        assertEquals("05-24 5", DateFormatter.formatDate(date, "JJ-AA J"));
    }

    @Test
    public void timeMaskWithHiddenTokensStaysIntact() {
        // the time tokens are hidden texts (blank): the mask comes back unchanged, not garbled
        WDHeure heure = new WDHeure("14302512");
        assertEquals("HH:MM:SS", DateFormatter.formatTime(heure, "HH:MM:SS"));
        // An empty mask gives empty text.
        assertEquals("", DateFormatter.formatTime(heure, ""));
    }
}
