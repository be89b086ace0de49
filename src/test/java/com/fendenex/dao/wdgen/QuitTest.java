/*
 * Checks two end paths of the menu window. A predefined date option must record its generation
 * error, and the last menu row must clear the token, close the window and finish the activity.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitTest {

    @Test
    public void aDateMenuOptionReportsItsGenerationError() throws Exception {
        Appli.lancer();
        // Cleared first so that the last error read below is this option's.
        WDErreurManager.reset();
        // The option's selection method is posted as an event of the menu window, like the other
        // calls through Appli.
        Appli.evenement(Appli.fen.mWD_MenuDatePredefinie.mWD_Annee_precedente::selectionOptionMenu);
        assertTrue(WDErreurManager.getDerniereErreur().getMessage().contains("1000012"));
    }

    @Test
    public void theLastRowForgetsTheTokenAndEndsTheApplication() throws Exception {
        Appli.lancer();
        Appli.evenement(() -> Appli.fen.vWD_Token.setValeur("abc"));
        Appli.menu(9);
        assertEquals("", Appli.fen.vWD_Token.getString());
        // The window is left closed here; the @After method opens it again.
        assertFalse(Appli.fen.isOuverte());
        assertTrue(Appli.activite.isFinishing());
    }

    /** The process goes on under the tests: the window stays set up for the next launch. */
    @After
    public void reouvrir() {
        Appli.fen.setOuverte(true);
    }
}
