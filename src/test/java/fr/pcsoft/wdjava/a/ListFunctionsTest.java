/*
 * Checks the list functions on a bare WDCombo outside any window, with values set through
 * WDChaine.
 */
package fr.pcsoft.wdjava.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/** The list functions on a combo: items added from "\r\n" text, the display shown again (ListFunctions.display), all deleted. */
@RunWith(RobolectricTestRunner.class)
public class ListFunctionsTest {

    @Test
    public void listFunctionsFillShowAndEmptyACombo() {
        WDCombo combo = new WDCombo();
        // The text is split at "\r\n" into two items, "Dupont" and "Martin", and the call reports
        // success as true.
        assertTrue(ListFunctions.addItems(combo, "Dupont\r\nMartin").getBoolean());
        combo.setValeur(new WDChaine("Martin"));
        ListFunctions.display(combo);
        assertEquals("Martin", combo.getValeur().getString());
        ListFunctions.deleteAll(combo);
        combo.setValeur(new WDChaine("Martin"));
        // With no items left, the same setValeur leaves the combo's value empty.
        assertEquals("", combo.getValeur().getString());
    }
}
