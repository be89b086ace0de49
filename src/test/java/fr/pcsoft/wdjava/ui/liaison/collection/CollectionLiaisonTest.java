package fr.pcsoft.wdjava.ui.liaison.collection;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A list bound to an array named by its expression shows one row per element, again after a refresh. */
@RunWith(RobolectricTestRunner.class)
public class CollectionLiaisonTest {

    @Test
    public void refreshKeepsTheBoundArray() {
        WDIndirection.declarerVariable("tabVisites", new WDTableauSimple(new int[] {3}));
        WDListe liste = new WDListe();
        CollectionLiaison liaison = new CollectionLiaison(liste);
        liaison.setExpression("tabVisites");
        liaison.refresh();
        assertEquals(3, liste.getItemCount());
    }
}
