/*
 * Opens a file from the activity's files directory with launchAssociatedApp on the event thread,
 * then answers the type chooser by clicking its first item. A started intent must carry the file's
 * URI as its data. A path to a file that does not exist must then return false and start nothing.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.activite.Essai;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opening a file with another app: the type is asked (the MIME table is hidden text), then the file's intent starts. */
@RunWith(RobolectricTestRunner.class)
public class CommandRunnerTest {

    @Test
    public void opensAFileWithAnotherAppAndReportsAMissingOne() throws Exception {
        Activity activite = Robolectric.buildActivity(Essai.Activite.class).setup().get();
        Essai.attendre(EventThread::isIdle);
        File fichier = new File(activite.getFilesDir(), "constat.pdf");
        fichier.createNewFile();
        // res[0] holds the result for the existing file and res[1] the one for the missing file;
        // null means the call has not returned.
        Boolean[] res = new Boolean[2];
        // The call is posted to the event thread and finishes only once the dialog is answered, so
        // the test waits for the dialog and clicks from its own thread.
        EventThread.post(() -> res[0] = CommandRunner.launchAssociatedApp(fichier.getPath()).getBoolean());
        Essai.attendre(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Essai.attendre(EventThread::isIdle);
        assertEquals(Boolean.TRUE, res[0]);
        Intent intent = shadowOf(activite).getNextStartedActivity();
        assertEquals(Uri.fromFile(fichier), intent.getData());
        // The first item of the chooser gives the empty string as the intent's type.
        assertEquals("", intent.getType());

        // Appending x names a file that was never created, so the call must return false.
        Essai.surEvenement(() -> res[1] = CommandRunner.launchAssociatedApp(fichier.getPath() + "x").getBoolean());
        assertEquals(Boolean.FALSE, res[1]);
        // Because the file is missing, no intent may be started.
        assertNull(shadowOf(activite).getNextStartedActivity());
    }
}
