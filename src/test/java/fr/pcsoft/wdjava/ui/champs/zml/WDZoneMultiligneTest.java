/*
 * Checks that tapping the second of three rows in a multiline zone raises the selection event with
 * the zone's value at 2. The overridden selectionLigne finds the value by testing opEgal against 1
 * to 3. The test waits with the shared event-thread helper before reading the result.
 */
package fr.pcsoft.wdjava.ui.champs.zml;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ScrollView;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOngletTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped row of a multiline zone runs selectionLigne with that row as the zone's value. */
@RunWith(RobolectricTestRunner.class)
public class WDZoneMultiligneTest {

    @Test
    public void tappedRowRunsSelectionLigne() throws Exception {
        // Held in an array so the anonymous subclass can store the matching row; it stays 0 if
        // none matches.
        final int[] choisie = {0};
        WDZoneMultiligne zm = new WDZoneMultiligne() {
            @Override
            public void selectionLigne() {
                for (int i = 1; i <= 3; i++) {
                    if (opEgal(i)) {
                        choisie[0] = i;
                    }
                }
            }
        };
        zm.setFenetreInterne(new WDFenetreInterne());
        zm.activerEcouteurSelection();
        for (int i = 0; i < 3; i++) {
            zm.ajouterLigne(new WDLigneZoneMultiligne());
        }
        // The zone's view is a ScrollView whose single child holds the rows, one child per row.
        ViewGroup lignes = (ViewGroup) ((ScrollView) zm.getVue(RuntimeEnvironment.getApplication())).getChildAt(0);
        lignes.getChildAt(1).performClick();
        WDOngletTest.attendre();
        assertEquals(2, choisie[0]);
    }
}
