/*
 * Checks that errors reach WDErreurManager with the name of the function they were raised in, and
 * that WDException.reset clears the last error. Contexts are entered in nesting order and released
 * in reverse.
 */
package fr.pcsoft.wdjava.core.erreur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.exception.WDException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDErreurManagerTest {

    @Test
    public void errorRaisedInAFunctionReachesTheManagerWithItsContext() {
        WDContexte fonction = ContextManager.enter("fWD_verifier");
        WDContexte interne = ContextManager.enter(""); // a hidden name keeps the caller's function
        try {
            // raiseError throws a WDException; fail() catches the case where it returns.
            WDErreurManager.raiseError("Fichier absent");
            fail();
        } catch (WDException e) {
            // The last error is the very object that was thrown.
            assertSame(e, WDErreurManager.getDerniereErreur());
            assertEquals("fWD_verifier", e.getFonction());
            assertEquals("Fichier absent", e.getMessage());
        } finally {
            interne.release();
            fonction.release();
        }
        // Even after release, the context still gives its function name to the reported error,
        // along with the details text.
        WDErreurManager.reportError(fonction, "Lecture impossible", "détail");
        assertEquals("fWD_verifier", WDErreurManager.getDerniereErreur().getFonction());
        assertEquals("détail", WDErreurManager.getDerniereErreur().getDetails());
    }

    @Test
    public void exceptionHandedToAProcedureIsReportedThenResetClearsIt() {
        try {
            // handleException turns the runtime exception into a WDException that keeps its
            // message.
            WDErreurManager.handleException(new IllegalStateException("disque plein"));
            fail();
        } catch (WDException e) {
            // executerProcedureWL records the given procedure name as the error's function.
            e.executerProcedureWL("COL_ProcéduresGlobales.teststructuredesfichiers");
        }
        WDException derniere = WDErreurManager.getDerniereErreur();
        assertEquals("COL_ProcéduresGlobales.teststructuredesfichiers", derniere.getFonction());
        assertEquals("disque plein", derniere.getMessage());
        WDException.reset();
        // After reset there is no last error.
        assertNull(WDErreurManager.getDerniereErreur());
    }
}
