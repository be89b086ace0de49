/*
 * Tests the edit field through its EditText. The test covers the value both ways, hiding through
 * the visible property, and a check-digit mask applied as digits are typed. It also covers copying
 * between the window's fields and a bound data-file item. Every field is built by saisie on one
 * shared window, which is what screenToSource and sourceToScreen walk.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.filter.MaskedEditor;

/** The edit field: its value both ways, hiding, a mask as text is typed, the screen/record copy. */
@RunWith(RobolectricTestRunner.class)
public class WDSaisieTest {

    /**
     * A single window for all fields; the bound-field test copies through it.
     */
    private final WDFenetre fenetre = new WDFenetre();

    /**
     * Builds a field on the shared window labelled "Nom" with the given mask, and calls
     * terminerInitialisation after the mask is set.
     */
    private WDSaisie saisie(int masque) {
        WDSaisie s = new WDSaisie();
        s.setFenetre(fenetre);
        s.setLibelle("Nom");
        s.setMasqueSaisie(masque);
        s.terminerInitialisation();
        return s;
    }

    /**
     * The EditText is the second child of the field's layout.
     */
    private static EditText edition(WDSaisie s) {
        return (EditText) ((LinearLayout) s.getVue(RuntimeEnvironment.getApplication())).getChildAt(1);
    }

    @Test
    public void valueBothWaysAndVisibility() {
        WDSaisie s = saisie(0);
        EditText e = edition(s);
        s.setValeur("Dupont");
        ShadowLooper.idleMainLooper();
        assertEquals("Dupont", e.getText().toString());
        // Text set in the view reaches the value with no looper idling.
        e.setText("Durand");
        assertEquals("Durand", s.getString());
        assertTrue(s.opEgal("Durand"));
        s.setProp(EWDPropriete.PROP_VISIBLE, false);
        ShadowLooper.idleMainLooper();
        // Hidden means View.GONE here, so the view also gives up its layout space.
        assertEquals(View.GONE, s.getVue().getVisibility());
    }

    @Test
    public void maskReformatsTypedText() {
        WDSaisie s = saisie(MaskedEditor.CLE_CONTROLE_8);
        EditText e = edition(s);
        // Appends one character at a time, as typing does, so the mask runs on each character.
        for (char c : "73282932".toCharArray()) {
            e.getText().append(c);
        }
        // After the eighth digit, the mask appends the check digit 0, giving nine characters, and
        // selects it from 8 to 9.
        assertEquals("732829320", s.getString());
        assertEquals(8, e.getSelectionStart());
        assertEquals(9, e.getSelectionEnd());
    }

    @Test
    public void boundFieldTakesPartInScreenRecordCopy() {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        // The analysis named here must define the constat file and its emel item used below.
        WDHF_Contexte.setNomAnalyse("daov2");
        WDSaisie s = saisie(0);
        s.setLiaisonFichier("constat", "emel");
        DatabaseTable t = HFFacade.getTable("constat");
        s.setValeur("a@b.fr");
        // Window to record: the field's text is written into the bound item.
        fenetre.screenToSource("");
        assertEquals("a@b.fr", t.getRubriqueSansCasseNiAccent("emel").getString());
        t.getRubriqueSansCasseNiAccent("emel").setValeur("c@d.fr");
        // Record to window: the item's new text comes back into the field.
        fenetre.sourceToScreen("");
        assertEquals("c@d.fr", s.getString());
    }
}
