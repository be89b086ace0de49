/*
 * Starts the Essai activity so the runtime has a window, then runs MessageFunctions.displayMessage
 * on the runtime's event thread through Essai.surEvenement, which waits for that thread to go idle
 * before the latest toast is read.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import fr.pcsoft.wdjava.ui.activite.Essai;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageFunctionsTest {

    @Test
    public void aMessageShowsAsAToastAtItsHorizontalThenVerticalAlignment() {
        Robolectric.buildActivity(Essai.Activite.class).setup();
        Essai.surEvenement(() -> MessageFunctions.displayMessage("Mise à jour en cours...", 0, 0, 2));
        assertEquals("Mise à jour en cours...", ShadowToast.getTextOfLatestToast());
        // With the alignment arguments 0 and 2, the toast sits at LEFT horizontally and BOTTOM
        // vertically.
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());
    }
}
