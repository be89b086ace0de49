/*
 * Drives the report form, the list of saved reports and the form's panes through Appli, which
 * raises events on the runtime's thread. One test saves, reopens and modifies a record. Another
 * fills every bound field found by reflection, saves, and compares each value read back. The last
 * renders every pane plus planes 2 and 5, checking that no controls overlap and no inputs are
 * clipped.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
            // These choices set which dependent controls show; after the reopen, the assertions
            // expect PT31 and PT62 shown and NT2 hidden.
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
        // The button in row 1 opened its record on plane 3.
        assertEquals(3, Appli.fen.getPlan());
        assertEquals("Dupont", v.mWD_SAI_Rnom.getString());
        assertEquals("Au", v.mWD_SEL_PT31.getString());
        assertTrue(v.mWD_SEL_PT31.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        assertTrue(v.mWD_SAI_PT62.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        assertFalse(v.mWD_SEL_NT2.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        // An opened record offers modify in place of save.
        assertTrue(v.mWD_BTN_modifier.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        assertFalse(v.mWD_BTN_Enregistrement.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());

        // modify it: the same record changes
        Appli.evenement(() -> v.mWD_SAI_Rnom.setValeur("Durand"));
        Appli.clic(v.mWD_BTN_modifier);
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);
        // Still one row: modifying updated the record instead of adding one.
        assertEquals(1, liste.getNbLignes());
        Appli.evenement(liste, () -> liste.clicBouton(1, liste.mWD_BTN_SansNom8));
        assertEquals("Durand", v.mWD_SAI_Rnom.getString());
    }

    /** Every control of the panes bound to constat: its value is saved and comes back on open. */
    @Test
    public void everyBoundFieldIsSavedAndReadBack() throws Exception {
        Appli.lancer();
        GWDFFEN_menu$GWDONG_visite v = Appli.fen.mWD_ONG_visite;
        GWDFFEN_menu$GWDZR_Visite liste = Appli.fen.mWD_ZR_Visite;
        Appli.menu(2);
        Map<String, String> attendus = new LinkedHashMap<>();
        // getFields lists the pane's public fields, inherited ones included; substring(4) drops
        // the mWD_ prefix.
        for (Field f : v.getClass().getFields()) {
            String nom = f.getName().substring(4);
            // The value follows the name. SAI_Date fields get 20240315 and SAI_heure gets
            // 10300000. SAI_Latitude and SAI_Longitude get 45.5. Any other SAI_ field except
            // SAI_T7 gets its own name after a v, so SAI_Rnom gives vSAI_Rnom. SEL_ fields get 0,
            // and INT_T plus digits gets 1. Any other field gets null and is skipped.
            String valeur = nom.startsWith("SAI_Date") ? "20240315" : nom.equals("SAI_heure") ? "10300000"
                    : nom.startsWith("SAI_L") && nom.endsWith("itude") ? "45.5" : nom.startsWith("SAI_") && !nom.equals("SAI_T7") ? "v" + nom
                    : nom.startsWith("SEL_") ? "0" : nom.matches("INT_T\\d+") ? "1" : null;
            if (valeur != null) {
                attendus.put(nom, valeur);
                WDObjet champ = (WDObjet) f.get(v);
                // Each value is set as its own event, and the helper waits after each one.
                Appli.evenement(() -> champ.setValeur(valeur));
            }
        }
        Appli.clic(v.mWD_BTN_Enregistrement);
        Appli.repondre(AlertDialog.BUTTON_POSITIVE);
        // Row 1 is the only record, since lancer emptied the table.
        Appli.evenement(liste, () -> liste.clicBouton(1, liste.mWD_BTN_SansNom8));
        for (Map.Entry<String, String> e : attendus.entrySet()) {
            // The field's name is the assertion message, so a failure names the field that lost
            // its value.
            assertEquals(e.getKey(), e.getValue(), ((WDObjet) v.getClass().getField("mWD_" + e.getKey()).get(v)).getString());
        }
    }

    /**
     * Each pane of the report, the operators and the e-mail: every input as high as it asks, inside its control, and
     * no control covers another.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyPaneShowsItsInputsWhole() throws Exception {
        Appli.lancer();
        GWDFFEN_menu$GWDONG_visite v = Appli.fen.mWD_ONG_visite;
        Appli.menu(2);
        for (int n = 1; n <= 10; n++) {
            int volet = n;
            // Setting the tab control's value to n selects pane n, for each of panes 1 to 10.
            Appli.evenement(() -> v.setValeur(new WDEntier4(volet)));
            verifierAffichage(v.getVoletActif().getChamps());
        }
        // Planes 2 and 5 are the operators and e-mail planes the method comment names.
        for (int plan : new int[] {2, 5}) {
            Appli.evenement(() -> Appli.fen.setProp(EWDPropriete.PROP_PLAN, plan));
            verifierAffichage(Appli.fen.getChamps());
        }
    }

    private static void verifierAffichage(List<WDChamp> champs) {
        // The window is measured and laid out again at its current size, so the pane just shown
        // gets its positions.
        View fenetre = Appli.activite.getWindow().getDecorView();
        fenetre.measure(View.MeasureSpec.makeMeasureSpec(fenetre.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(fenetre.getHeight(), View.MeasureSpec.EXACTLY));
        fenetre.layout(0, 0, fenetre.getWidth(), fenetre.getHeight());
        List<Rect> cadres = new ArrayList<>();
        for (WDChamp champ : champs) {
            if (champ.isAffiche()) {
                View vue = champ.getVue();
                Rect cadre = new Rect();
                // Each shown control's hit rectangle is compared with those of all earlier ones,
                // so n controls make n(n-1)/2 checks. Rect.intersects is strict, so controls that
                // only share an edge pass.
                vue.getHitRect(cadre);
                for (Rect autre : cadres) {
                    assertFalse(champ.getName(), Rect.intersects(cadre, autre));
                }
                cadres.add(cadre);
                // The control's view is both the container and the point where the walk starts.
                verifierSaisies(champ.getName(), vue, vue);
            }
        }
    }

    /** Each edit line, radio option and drop-down within the control's view: as high as it asks and inside it. */
    private static void verifierSaisies(String nom, View champ, View vue) {
        if (vue instanceof EditText || vue instanceof RadioButton || vue instanceof Spinner) {
            int hauteur = vue.getHeight();
            // The input's own bounds, mapped through its view groups into the control's
            // coordinates.
            Rect r = new Rect(0, 0, vue.getWidth(), hauteur);
            ((ViewGroup) champ).offsetDescendantRectToMyCoords(vue, r);
            // UNSPECIFIED equals a spec of size 0 in that mode, so this asks for the input's
            // natural height. The laid-out height was read before, because measuring does not
            // change it.
            vue.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(nom + " " + hauteur, hauteur >= vue.getMeasuredHeight());
            // Only the right and bottom edges are checked against the control.
            assertTrue(nom + " " + r, r.bottom <= champ.getHeight() && r.right <= champ.getWidth());
        } else if (vue instanceof ViewGroup) {
            // Groups are walked recursively; any other kind of view is passed over.
            for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
                verifierSaisies(nom, champ, ((ViewGroup) vue).getChildAt(i));
            }
        }
    }
}
