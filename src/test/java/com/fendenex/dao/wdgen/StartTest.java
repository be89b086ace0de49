/*
 * Checks the state right after launch: no dialog is left open, and the window is open on plane 4,
 * the report list, with that list shown. It also checks that the data files include one containing
 * "constat" and that the menu zone holds 9 lines.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.support.HFFacade;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherChecksTheDataFilesAndShowsTheReportList() throws Exception {
        Appli.lancer();
        assertNull(Appli.dialogue());
        assertTrue(Appli.fen.isOuverte());
        assertEquals(4, Appli.fen.getPlan());
        assertTrue(Appli.titre().endsWith("Liste des constats"));
        assertTrue(HFFacade.listFiles().getString().contains("constat"));
        assertTrue(Appli.fen.mWD_ZR_Visite.isAffiche());
        assertTrue(GWDPDAOV2.projectInstance.mWD_FI_menu.mWD_ZM_menu.getLignes().size() == 9);
    }
}
