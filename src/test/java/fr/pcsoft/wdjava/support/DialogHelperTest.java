/*
 * Checks that showYesNoDialog, called on the event thread, waits until a button is clicked, then
 * gives true for the positive button and false for the negative one.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.activite.Essai;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    /** Asks the question on the runtime's thread, clicks the button and gives what the waiting code received. */
    private static Boolean repondre(int bouton) {
        final Boolean[] reponse = new Boolean[1];
        // Resetting the shadow forgets the previous dialog, so the wait below sees only the one
        // opened by this call.
        ShadowAlertDialog.reset();
        EventThread.post(() -> reponse[0] = DialogHelper.showYesNoDialog("Continuer ?").getBoolean());
        Essai.attendre(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
        // Before the click the posted call has not returned, so no answer is stored yet.
        assertEquals(null, reponse[0]);
        dialogue.getButton(bouton).performClick();
        // Waiting for the event thread to go idle lets the posted call finish and store its
        // answer.
        Essai.attendre(EventThread::isIdle);
        return reponse[0];
    }

    @Test
    public void theAnswerOfAYesNoQuestionReachesTheWaitingCode() {
        // An activity is set up and its start-up events are drained before any question is asked.
        Robolectric.buildActivity(Essai.Activite.class).setup();
        Essai.attendre(EventThread::isIdle);
        assertEquals(Boolean.TRUE, repondre(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Boolean.FALSE, repondre(DialogInterface.BUTTON_NEGATIVE));
    }
}
