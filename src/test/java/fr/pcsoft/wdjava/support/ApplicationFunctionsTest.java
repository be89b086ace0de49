/*
 * Checks that quit, run as an event on the runtime's thread, calls onFermetureProjet on a
 * registered project listener and finishes the running activity.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.activite.Essai;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationFunctionsTest {

    @Test
    public void quittingClosesTheProjectAndFinishesTheActivities() {
        Activity activite = Robolectric.buildActivity(Essai.Activite.class).setup().get();
        // Waits until the event thread has no pending work, so start-up events are done before the
        // listener is added.
        Essai.attendre(EventThread::isIdle);
        // A one-element array lets the anonymous listener set a flag that the test can read.
        final boolean[] ferme = new boolean[1];
        WDProjet.getInstance().ajouterEcouteurProjet(new EcouteurProjet() {
            public void onLowMemory() {
            }

            public void onCharsetChanged(String charset) {
            }

            public void onFermetureProjet() {
                ferme[0] = true;
            }
        });
        assertFalse(activite.isFinishing());
        // surEvenement runs quit as an event; both effects are checked right after it returns.
        Essai.surEvenement(ApplicationStrings::quit);
        assertTrue(ferme[0]);
        assertTrue(activite.isFinishing());
    }
}
