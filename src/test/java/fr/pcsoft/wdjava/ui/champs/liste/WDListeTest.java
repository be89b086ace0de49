/*
 * Builds a three-row list whose rows are ListeItemView children of its vertical layout. It taps
 * the second row and waits for the selection event, then moves the selection by value. The value
 * is one-based while the selection set is zero-based, so child 1 of the layout gives value 2.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.mainthread.EventThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The list control shows its rows; a tap selects a row (its value) and runs selectionLigne; setValeur selects. */
@RunWith(RobolectricTestRunner.class)
public class WDListeTest {

    /**
     * Counts the calls to selectionLigne made on the anonymous list.
     */
    private int lignesSelectionnees;

    @Test
    public void rowsAndSelection() throws Exception {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        WDListe liste = new WDListe() {
            @Override
            public void selectionLigne() {
                lignesSelectionnees++;
            }
        };
        liste.ajouterElement("a");
        liste.ajouterElement("b");
        liste.ajouterElement("c");
        liste.getVue(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        LinearLayout rows = liste.vueListe;
        assertEquals(3, rows.getChildCount());
        assertEquals("b", ((ListeItemView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(1).performClick();
        // Tries up to 50 times, idling the main looper and sleeping 10 ms, until the event thread
        // is idle and the event has run at least once.
        for (int i = 0; i < 50 && !(EventThread.isIdle() && lignesSelectionnees > 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, lignesSelectionnees);
        assertEquals(2, liste.getValeur().getInt());
        assertTrue(liste.selection.isSelected(1));

        // Selecting row 3 by value drops the earlier selection of index 1.
        liste.setValeur(new WDEntier4(3));
        assertFalse(liste.selection.isSelected(1));
        assertEquals(3, liste.getValeur().getInt());
        // Zero is accepted as a value and read back unchanged.
        liste.setValeur(new WDEntier4(0));
        assertEquals(0, liste.getValeur().getInt());
    }
}
