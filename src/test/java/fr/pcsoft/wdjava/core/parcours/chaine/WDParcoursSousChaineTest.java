/*
 * Checks WDParcoursSousChaine.pourTout, which walks a text one "\r\n"-separated piece per step
 * into the given variable while updating a position and a counter. It also covers empty text and
 * an empty separator.
 */
package fr.pcsoft.wdjava.core.parcours.chaine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.Test;

public class WDParcoursSousChaineTest {

    @Test
    public void walksOneItemAStep() {
        WDEntier4 position = new WDEntier4();
        WDEntier4 compteur = new WDEntier4();
        IWDParcours p = WDParcoursSousChaine.pourTout(new WDChaineU(), position, compteur,
                new WDChaineU("constat\r\nvisiteur\r\n\r\nx"), "\r\n", 2);
        StringBuilder vus = new StringBuilder();
        while (p.testParcours()) {
            // Each successful testParcours loads the next piece into the loop variable.
            vus.append('[').append(p.getVariableParcours().getString()).append(']');
        }
        p.finParcours();
        assertEquals("[constat][visiteur][][x]", vus.toString());
        // The walk ends at the text's length: 7 + 2 + 8 + 2 + 2 + 1 = 22.
        assertEquals(22, position.getInt());
        // Four pieces, counting the empty one between the two separators.
        assertEquals(4, compteur.getInt());
        // Empty text gives no step at all, and null position and counter are accepted.
        assertFalse(WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, new WDChaineU(""), "\r\n", 2).testParcours());
        // An empty separator yields the whole text as one piece, and then the walk stops.
        IWDParcours entier = WDParcoursSousChaine.pourTout(new WDChaineU(), null, null, new WDChaineU("a\r\nb"), "", 2);
        entier.testParcours();
        assertEquals("a\r\nb", entier.getVariableParcours().getString());
        assertFalse(entier.testParcours());
    }
}
