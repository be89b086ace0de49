package fr.pcsoft.wdjava.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOngletTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A context menu opens on its owner with its options' labels; the chosen option's code runs. */
@RunWith(RobolectricTestRunner.class)
public class WDMenuContextuelTest {

    @Test
    public void chosenOptionRunsItsCode() throws Exception {
        final String[] choisie = {null};
        WDMenuContextuel menu = new WDMenuContextuel();
        for (String libelle : new String[] {"&Aujourd'hui", "&Hier"}) {
            WDOptionMenu option = new WDOptionMenu(true) {
                @Override
                public void selectionOptionMenu() {
                    choisie[0] = getTexte();
                }
            };
            option.setLibelle(libelle);
            option.activerEcouteurSelectionMenu();
            menu.ajouterMenu(option);
        }
        Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
        View proprietaire = new View(activite);
        activite.setContentView(proprietaire);

        PopupMenu popup = menu.ouvrir(proprietaire);
        assertEquals("Hier", popup.getMenu().getItem(1).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        WDOngletTest.attendre();
        assertEquals("Hier", choisie[0]);
    }
}
