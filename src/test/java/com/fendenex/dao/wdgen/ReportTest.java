package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import fr.pcsoft.wdjava.core.EWDPropriete;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void aNewReportIsSavedListedOpenedAndModified() throws Exception {
        Appli.lancer();
        GWDFFEN_menu$GWDONG_visite v = Appli.fen.mWD_ONG_visite;
        GWDFFEN_menu$GWDZR_Visite liste = Appli.fen.mWD_ZR_Visite;
        Appli.menu(2);
        Appli.evenement(() -> {
            v.mWD_SAI_Rnom.setValeur("Dupont");
            v.mWD_SEL_PT3.setValeur("1");
            v.mWD_SEL_PT31.setValeur("Au");
            v.mWD_SEL_NT1.setValeur("0");
        });
        Appli.clic(v.mWD_BTN_Enregistrement);
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(4, Appli.fen.getPlan());
        assertEquals(1, liste.getNbLignes());

        // open the new row: the record on screen, with its visibility rules
        Appli.evenement(liste, () -> liste.clicBouton(1, liste.mWD_BTN_SansNom8));
        assertEquals(3, Appli.fen.getPlan());
        assertEquals("Dupont", v.mWD_SAI_Rnom.getString());
        assertEquals("Au", v.mWD_SEL_PT31.getString());
        assertTrue(v.mWD_SEL_PT31.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        assertTrue(v.mWD_SAI_PT62.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        assertFalse(v.mWD_SEL_NT2.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        assertTrue(v.mWD_BTN_modifier.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        assertFalse(v.mWD_BTN_Enregistrement.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());

        // modify it: the same record changes
        Appli.evenement(() -> v.mWD_SAI_Rnom.setValeur("Durand"));
        Appli.clic(v.mWD_BTN_modifier);
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, liste.getNbLignes());
        Appli.evenement(liste, () -> liste.clicBouton(1, liste.mWD_BTN_SansNom8));
        assertEquals("Durand", v.mWD_SAI_Rnom.getString());
    }
}
