/*
 * Tests a repeat zone bound to the constat file with three addresses, where each record is one row
 * carrying an image button without caption. Tapping the button on the second row must move the
 * file to that row's record before the button's click code reads emel, and it must set the zone's
 * value to 2. Adding a record and redisplaying then gives four rows. Unbound, rows added by code
 * are selected by value and cleared, after which the selection reads -1.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import com.fendenex.dao.R;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.support.RepeatedZoneFunctions;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOngletTest;
import fr.pcsoft.wdjava.ui.listing.paging.ListBaseTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A repeat zone bound to constat shows one row per record and puts the file on a tapped row's record. */
@RunWith(RobolectricTestRunner.class)
public class WDZoneRepeteeTest {

    /**
     * Refilled before each test with a@x, b@x and c@x in that order.
     */
    private DatabaseTable constat;

    @Before
    public void fichier() {
        constat = ListBaseTest.constat("a@x", "b@x", "c@x");
    }

    @Test
    public void boundRowsAndPositionOnATap() throws Exception {
        final String[] lu = {null};
        WDBouton ouvrir = new WDBouton() {
            @Override
            public void clicSurBoutonGauche() {
                // Reads the file's current record at click time, which shows the record the tap
                // moved the file to.
                lu[0] = constat.getRubriqueSansCasseNiAccent("emel").getString();
            }
        };
        WDAppManager.init(RuntimeEnvironment.getApplication());
        // Registers the drawable under the path that setImage names below.
        new WDProjet() {
            {
                ajouterFichierAssocie("C:\\Projet\\MODIFIER.PNG?E5", R.drawable.modifier_42_selector, "");
            }
        };
        // Without a caption the button shows only its image, so its text is checked empty below.
        ouvrir.setPresenceLibelle(false);
        // This path differs in case from the registered one. The button's background must still
        // come from the registered drawable.
        ouvrir.setImage("C:\\Projet\\modifier.png?E5", 0, 2, 5, null, null, null);
        WDZoneRepetee zr = new WDZoneRepetee();
        zr.setFenetre(new WDFenetre());
        // Binds the zone to constat so each record becomes one row.
        zr.setFichierParcouru("constat", null);
        // This attribute is fed by item emel, so row 2 holds b@x.
        zr.ajouterAttribut(new WDAttributZR("ATT_emel", "emel", null));
        zr.ajouterChamp(ouvrir, null);
        assertEquals(3, zr.getNbLignes());

        ListView liste = (ListView) zr.getVue(RuntimeEnvironment.getApplication());
        // Builds row index 1, the second row, straight from the adapter without laying out the
        // list.
        ViewGroup ligne = (ViewGroup) liste.getAdapter().getView(1, null, liste);
        Button bouton = (Button) ligne.getChildAt(0);
        assertEquals("", bouton.getText().toString());
        assertEquals(R.drawable.modifier_42_selector, Shadows.shadowOf(bouton.getBackground()).getCreatedFromResId());
        // Parks the file on the first record, so reading b@x after the tap can only come from the
        // tap's positioning.
        constat.lirePremier(null);
        ligne.getChildAt(0).performClick();
        WDOngletTest.attendre();
        assertEquals("b@x", lu[0]);
        assertTrue(zr.opEgal(2));
        assertEquals("b@x", zr.getPremierAttribut().getString());

        // Clears the record buffer and adds one blank record, so redisplaying raises the count
        // from 3 to 4.
        constat.raz();
        constat.ajouter();
        RepeatedZoneFunctions.showTable(zr);
        assertEquals(4, zr.getNbLignes());
    }

    @Test
    public void rowsAddedByCodeAndCleared() {
        WDZoneRepetee zr = new WDZoneRepetee();
        zr.ajouterAttribut(new WDAttributZR("ATT_nom", null, null));
        // addElement returns the new row's one-based number: 1, then 2.
        assertEquals(1, RepeatedZoneFunctions.addElement(zr, new WDObjet[] {new WDChaine("Martin")}).getInt());
        assertEquals(2, RepeatedZoneFunctions.addElement(zr, new WDObjet[] {new WDChaine("Durand")}).getInt());
        zr.setValeur(2);
        assertEquals("Durand", zr.getPremierAttribut().getString());
        assertEquals(2, RepeatedZoneFunctions.getTableSelection(zr).getInt());
        RepeatedZoneFunctions.clearTable(zr);
        assertEquals(0, zr.getNbLignes());
        // With no rows left, the selection reads -1.
        assertEquals(-1, RepeatedZoneFunctions.getTableSelection(zr).getInt());
    }
}
