/*
 * Checks how WDObjet values combine and compare across text, integer, real, boolean and variant
 * types, and how setValeur converts a value to the receiver's type.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;

import org.junit.Test;

public class WDObjetTest {

    @Test
    public void opPlusJoinsTextAndAddsNumbers() {
        WDObjet idconstat = new WDEntier4(12);
        // With text on the left, opPlus joins: the integer 12 is appended as "12".
        WDObjet chemin = new WDChaineU("/storage/emulated/0").opPlus("/DAO2/photos/").opPlus(idconstat).opPlus("-1.jpg");
        assertEquals("/storage/emulated/0/DAO2/photos/12-1.jpg", chemin.getString());
        assertEquals("3", new WDEntier4(1).opPlus(new WDEntier4(2)).getString());
        // Integer plus real gives the real 3.5.
        assertEquals("3.5", new WDEntier4(1).opPlus(new WDReel(2.5)).getString());
        // The left operand decides: "1" joined with 2 gives "12", not 3.
        assertEquals("12", new WDChaineU("1").opPlus(new WDEntier4(2)).getString());
    }

    @Test
    public void comparisonsConvert() {
        assertTrue(new WDChaineU("1").opEgal(1));
        assertTrue(new WDEntier4(1).opEgal("1"));
        assertFalse(new WDEntier4(-1).opDiff(-1));
        // Compares as numbers: as text, "10" would sort before "9".
        assertTrue(new WDChaineU("10").opSup(new WDEntier4(9)));
        assertTrue(new WDChaineU("Mé").opEgal("Mé"));
        assertTrue(new WDChaineU("").opDiff("x"));
        WDVariant v = new WDVariant();
        // A variant holding an int compares equal to the same int.
        v.setValeur(70016);
        assertTrue(v.opEgal(70016));
    }

    @Test
    public void setValeurConvertsToTheReceiversType() {
        WDBooleen b = new WDBooleen();
        for (Object vrai : new Object[] {true, 1, "1", "true"}) {
            // Resetting to false first makes each case prove its own conversion to true.
            b.setValeur(false);
            b.setValeur(vrai);
            assertTrue(String.valueOf(vrai), b.getBoolean());
        }
        // "0" converts to false.
        b.setValeur("0");
        assertFalse(b.getBoolean());
        WDEntier4 i = new WDEntier4();
        i.setValeur("42");
        assertEquals(42, i.getInt());
        WDChaineU s = new WDChaineU();
        s.setValeur(new WDReel(2.5));
        // The real 2.5 becomes the text "2.5".
        assertEquals("2.5", s.getString());
    }
}
