package fr.pcsoft.wdjava.email;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exceptions.ReportedException;

/**
 * Sends e-mail messages through the device's mail application (an ACTION_SEND intent that the user confirms). The
 * default message (the Email variable) is sent when none is given; stop() closes the session by emptying it.
 */
public final class EmailService {

    /** The default message (the Email variable). */
    public static final WDEmail DEFAUT = new WDEmail();

    private EmailService() {
    }

    /** Hands the message (the default one when null) to the mail application. */
    public static void send(WDEmail email) {
        // A null message means the default one.
        WDEmail mail = email != null ? email : DEFAUT;
        // A message with no recipient fails before any intent is made.
        if (mail.destinataires.isEmpty()) {
            throw new ReportedException("The message has no recipient");
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This type makes mail applications offer themselves for the intent.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, mail.destinataires.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_CC, mail.copies.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_SUBJECT, mail.sujet);
        intent.putExtra(Intent.EXTRA_TEXT, mail.message);
        // Needed because the application context may not be an activity, and starting an activity
        // from one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            WDAppManager.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed application takes the intent.
            throw new ReportedException("No mail application: " + e.getMessage());
        }
    }

    /** Closes the e-mail session: the default message is emptied. */
    public static void stop() {
        // The default message is the one sent next when send gets null.
        DEFAUT.raz();
    }
}
