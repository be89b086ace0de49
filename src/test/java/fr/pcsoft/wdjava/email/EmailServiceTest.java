/*
 * Sends a WDEmail through EmailSupport and reads the Intent that Robolectric recorded as the next
 * started activity. The intent must be ACTION_SEND with recipients, copies, subject and body in
 * the standard extras. The test then gives the shared default message a recipient and calls
 * stopEmail. sendDefaultEmail must then throw WDException without starting anything.
 */
package fr.pcsoft.wdjava.email;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.support.EmailSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-mail through the device's mail app: the message's fields reach the intent; closing the session empties the
 * default message, which is then refused for want of a recipient. */
@RunWith(RobolectricTestRunner.class)
public class EmailServiceTest {

    @Test
    public void theMailAppReceivesTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        WDAppManager.init(app);
        WDEmail mail = new WDEmail();
        mail.destinataires.add("a@b.fr");
        mail.copies.add("c@d.fr");
        mail.sujet = "Constat 12";
        mail.message = "Ci-joint le constat.";
        // The message leaves as a started activity, which the shadow application records instead
        // of launching.
        EmailSupport.sendEmail(mail);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Recipients and copies travel as String arrays, one element per address added to the
        // lists.
        assertArrayEquals(new String[] {"a@b.fr"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[] {"c@d.fr"}, intent.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Constat 12", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Ci-joint le constat.", intent.getStringExtra(Intent.EXTRA_TEXT));

        // The default message gets a recipient before stopEmail, so the refusal below shows that
        // stopEmail emptied it and not that it was empty already.
        EmailService.DEFAUT.destinataires.add("a@b.fr");
        EmailSupport.stopEmail();
        assertThrows(WDException.class, EmailSupport::sendDefaultEmail);
        // The refused send must not start any activity, so the shadow's queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
