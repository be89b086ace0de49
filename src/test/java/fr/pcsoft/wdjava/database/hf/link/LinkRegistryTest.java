/*
 * Binds a control to the emel field of constat through LinkRegistry. screenToSource must copy the
 * control's value into the constat buffer returned by HFFacade.getTable, and sourceToScreen must
 * copy a later buffer value back into the control. A second test only checks that a reset
 * SimpleLink keeps a display name.
 */
package fr.pcsoft.wdjava.database.hf.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.support.HFFacade;

/** Screen to record and record to screen for a control bound to "constat.emel". */
@RunWith(RobolectricTestRunner.class)
public class LinkRegistryTest {

    /**
     * A plain string value that also implements LinkedControl is enough to be registered as a
     * bound control.
     */
    static class Champ extends WDChaine implements LinkedControl {
    }

    @Test
    public void copiesBetweenBoundControlAndRecord() {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        WDHF_Contexte.setNomAnalyse("daov2");
        Object fenetre = new Object();
        Champ champ = new Champ();
        // Any object can act as the window key; the later copies are looked up with this same
        // object.
        LinkRegistry.register(fenetre, champ, "constat.emel");
        DatabaseTable t = HFFacade.getTable("constat");

        champ.setValeur("a@b.fr");
        // screenToSource is called with an empty name and sourceToScreen with the file name; both
        // calls reach the one registered control.
        LinkRegistry.screenToSource(fenetre, "");
        assertEquals("a@b.fr", t.getRubriqueSansCasseNiAccent("emel").getString());

        t.getRubriqueSansCasseNiAccent("emel").setValeur("c@d.fr");
        LinkRegistry.sourceToScreen(fenetre, "constat");
        assertEquals("c@d.fr", champ.getString());
    }

    @Test
    public void resetLinkHasADisplayName() {
        // A SimpleLink built from a file name and a field name must still give a display name
        // after reset.
        SimpleLink lien = new SimpleLink("constat", "emel");
        lien.reset();
        assertNotNull(lien.getDisplayName());
    }
}
