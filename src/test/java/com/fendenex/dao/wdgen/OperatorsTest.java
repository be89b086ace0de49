/*
 * Opens the operator form from the report, fills a name and phone, and returns. The operator must
 * then be filed in the list, copied into the report's operator fields, and chosen in its
 * drop-down.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.EWDPropriete;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperatorsTest {

    @Test
    public void anOperatorAddedFromTheReportIsFiledListedAndCopiedIntoTheReport() throws Exception {
        Appli.lancer();
        GWDFFEN_menu f = Appli.fen;
        Appli.menu(2);
        // BTN_Ajout3 switches the window to plane 2 with the return button shown.
        Appli.clic(f.mWD_ONG_visite.mWD_BTN_Ajout3);
        assertEquals(2, f.getPlan());
        assertTrue(f.mWD_BTN_retourconstat.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        Appli.evenement(() -> {
            f.mWD_SAI_Nom.setValeur("Martin");
            f.mWD_SAI_telephone.setValeur("0102030405");
        });
        // The return files the operator and goes back to plane 3, the report.
        Appli.clic(f.mWD_BTN_retourconstat);
        assertEquals(3, f.getPlan());
        assertEquals("Martin", f.mWD_ONG_visite.mWD_SAI_Tnom.getString());
        assertEquals("0102030405", f.mWD_ONG_visite.mWD_SAI_Ttel.getString());
        assertEquals(1, f.mWD_ZR_visiteur.getNbLignes());
        assertEquals("Martin", f.mWD_ONG_visite.mWD_COMBO_visiteur.getString());
    }
}
