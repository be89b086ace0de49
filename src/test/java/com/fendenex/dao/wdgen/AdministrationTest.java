/*
 * Saves two reports through the form, one old and one dated today, then opens the administration
 * plane. It checks the table sizes shown and that the purge keeps only the recent report, both in
 * the table and in the list.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.support.HFFacade;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdministrationTest {

    /**
     * Menu row 2 opens a new report; the date is set as an event, and saving needs a yes to its
     * dialog.
     */
    private static void enregistrer(String date) throws Exception {
        Appli.menu(2);
        Appli.evenement(() -> Appli.fen.mWD_ONG_visite.mWD_SAI_Date.setValeur(date));
        Appli.clic(Appli.fen.mWD_ONG_visite.mWD_BTN_Enregistrement);
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void theSizesShowAndThePurgeDeletesOnlyReportsOlderThan15Days() throws Exception {
        Appli.lancer();
        // 20200101 is far more than 15 days back and today's date is not, so exactly one record
        // must survive the purge.
        enregistrer("20200101");
        enregistrer(new WDDate().getString());
        Appli.menu(8);
        assertEquals(7, Appli.fen.getPlan());
        assertTrue(Appli.fen.mWD_LIB_tailles.getString(), Appli.fen.mWD_LIB_tailles.getString().contains("constat : 2"));
        Appli.clic(Appli.fen.mWD_BTN_purge);
        // The count is read straight from the constat table, not from the screen.
        assertEquals(1, HFFacade.getRecordCount(HFFacade.getTable("constat"), 0).getLong());
        assertEquals(1, Appli.fen.mWD_ZR_Visite.getNbLignes());
    }
}
