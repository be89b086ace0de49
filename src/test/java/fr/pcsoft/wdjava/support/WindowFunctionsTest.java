/*
 * Builds a window holding one edit control bound to item "emel" of data file "constat" in the
 * "daov2" analysis, and registers the window with ControlFinder so WindowFunctions finds it as the
 * current window. The item's value is then set through HFFacade, and sourceToScreen must copy it
 * into the control. The same control must pass WindowBase.checkIsFieldOrColumn while the window
 * makes it throw WDException. The finally block unregisters the window so that other tests do not
 * find it.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

/** The window functions on the current window: record to screen for one data file, the field check. */
@RunWith(RobolectricTestRunner.class)
public class WindowFunctionsTest {

    @Test
    public void currentWindowTakesTheNamedSourceAndItsFieldPassesTheCheck() {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        // The analysis name is set before the data file is looked up through HFFacade.
        WDHF_Contexte.setNomAnalyse("daov2");
        WDFenetre fenetre = new WDFenetre();
        WDSaisie saisie = new WDSaisie();
        saisie.setFenetre(fenetre);
        // The control is attached to its window and finished before the binding is set on it.
        saisie.terminerInitialisation();
        saisie.setLiaisonFichier("constat", "emel");
        ControlFinder.ajouterFenetre(fenetre);
        try {
            HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("emel").setValeur("c@d.fr");
            // The data file is named only by its string; the current window comes from
            // ControlFinder.
            WindowFunctions.sourceToScreen(new WDChaine("constat"));
            assertEquals("c@d.fr", saisie.getString());

            WindowBase.checkIsFieldOrColumn(saisie);
            assertThrows(WDException.class, () -> WindowBase.checkIsFieldOrColumn(fenetre));
        } finally {
            ControlFinder.retirerFenetre(fenetre);
        }
    }
}
