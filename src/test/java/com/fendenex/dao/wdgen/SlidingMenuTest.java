/*
 * Opens the sliding menu before each of its eight rows, then checks that the pick shows the right
 * plane and title and closes the menu. It then checks the starting state of a new report.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

    @Test
    public void eachRowShowsItsPlaneWithItsTitleAndClosesTheMenu() throws Exception {
        Appli.lancer();
        String[] titres = {"Exploitant", "Constat", "Liste des constats", "Carte", "Document Cerfa", "Adresses utiles", "Email", "Administration"};
        // plans[n - 1] pairs with titres[n - 1]. For example, row 4 shows plane 8, titled "Carte".
        int[] plans = {2, 3, 4, 8, 10, 6, 5, 7};
        for (int n = 1; n <= 8; n++) {
            // The menu is reopened on each pass because the previous pick closed it.
            Appli.evenement(() -> Appli.fen.setSlidingMenuVisible(0, true));
            Appli.menu(n);
            assertEquals("row " + n, plans[n - 1], Appli.fen.getPlan());
            assertTrue("row " + n, Appli.titre().endsWith(titres[n - 1]));
            assertFalse(Appli.fen.isMenuCoulissantVisible());
        }
        // the new report starts on its first pane with today's date
        Appli.menu(2);
        // A new report starts on pane 1 with a date already filled in. Its first photo slot shows
        // the same image as mWD_IMG_plus.
        assertEquals(1, Appli.fen.mWD_ONG_visite.getInt());
        assertTrue(Appli.fen.mWD_ONG_visite.mWD_SAI_Date.opDiff(""));
        assertTrue(Appli.fen.mWD_ONG_visite.mWD_IMG_fiche1.opEgal(Appli.fen.mWD_IMG_plus));
    }
}
