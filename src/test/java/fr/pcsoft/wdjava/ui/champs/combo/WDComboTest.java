/*
 * Drives a combo under Robolectric through its spinner. It fills three items, sets the value as
 * text, and checks that the text lands on the item's zero-based spinner position, so "Eau" is
 * position 1. It then picks the third item in the spinner and waits for the overridden selection
 * event to record the chosen text.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The combo: value both ways, and choosing an item in its drop-down runs its selection event. */
@RunWith(RobolectricTestRunner.class)
public class WDComboTest {

    static class Combo extends WDCombo {
        /**
         * The selection event writes this field and may do so off the test thread, so it is
         * volatile. It stays null until that event has run.
         */
        volatile String choisi;

        @Override
        public void selectionLigne() {
            choisi = getString();
        }
    }

    @Test
    public void valueBothWaysAndChoiceEvent() throws InterruptedException {
        Combo c = new Combo();
        c.setFenetre(new WDFenetre());
        c.ajouterElement("Gaz");
        c.ajouterElement("Eau");
        c.ajouterElement("Électricité");
        c.activerEcouteurSelection();
        // The control's view is a LinearLayout whose second child is the spinner.
        Spinner sp = (Spinner) ((LinearLayout) c.getVue(RuntimeEnvironment.getApplication())).getChildAt(1);
        assertEquals("", c.getString());
        c.setValeur("Eau");
        ShadowLooper.idleMainLooper();
        assertEquals(1, sp.getSelectedItemPosition());
        assertTrue(c.opEgal("Eau"));

        sp.setSelection(2);
        ShadowLooper.idleMainLooper();
        // Polls up to 200 times at 5 ms each, about one second, because the event may reach the
        // field from another thread.
        for (int i = 0; i < 200 && c.choisi == null; i++) {
            Thread.sleep(5);
        }
        assertEquals("Électricité", c.choisi);
    }
}
