package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import java.util.concurrent.CountDownLatch;

/**
 * Modal dialogs: a message (type 0), an error (type 1) or a question (type 2). The dialog shows on the main thread
 * over the current activity; the calling code (on the runtime's thread) waits for the answer. A question without
 * buttons is answered Yes (1) or No (0); with buttons, the answer is the number (1..3) of the one clicked; a message
 * gives 1. Called on the main thread itself, the dialog shows and the default answer returns at once.
 */
public final class DialogManager {

    private static final DialogManager instance = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return instance;
    }

    public int show(final int type, final String message, final String[] boutons, final int defaut) {
        // An array lets the lambdas write the answer. It starts at defaut, which is what returns
        // when no button is clicked before the return.
        final int[] reponse = {defaut};
        final CountDownLatch fin = new CountDownLatch(1);
        MainThread.runOnMainThread(() -> {
            Activity activite = WDActivite.getCurrentActivity();
            if (activite == null) {
                // With no current activity, no dialog shows and the waiting caller gets defaut.
                fin.countDown();
                return;
            }
            DialogInterface.OnClickListener ecouteur = (dialogue, quel) -> {
                // Positive gives 1 and neutral gives 3. Negative gives 2, or 0 for a Yes/No
                // question without buttons of its own.
                reponse[0] = quel == DialogInterface.BUTTON_POSITIVE ? 1 : quel == DialogInterface.BUTTON_NEGATIVE
                        ? (type == 2 && (boutons == null || boutons.length == 0) ? 0 : 2) : 3;
                fin.countDown();
            };
            // Not cancelable, so only a button releases the waiting caller.
            AlertDialog.Builder builder = new AlertDialog.Builder(activite).setMessage(message).setCancelable(false);
            if (boutons != null && boutons.length > 0) {
                builder.setPositiveButton(boutons[0], ecouteur);
                if (boutons.length > 1) {
                    builder.setNegativeButton(boutons[1], ecouteur);
                }
                if (boutons.length > 2) {
                    builder.setNeutralButton(boutons[2], ecouteur);
                }
            } else if (type == 2) {
                builder.setPositiveButton(android.R.string.yes, ecouteur).setNegativeButton(android.R.string.no, ecouteur);
            } else {
                builder.setPositiveButton(android.R.string.ok, ecouteur);
            }
            builder.show();
        });
        // On the main thread, waiting would block the thread the dialog needs, so defaut returns
        // at once.
        if (MainThread.isMainThread()) {
            return reponse[0];
        }
        try {
            fin.await();
        } catch (InterruptedException e) {
            // The interrupt flag is set again, and whatever answer is set by then returns.
            Thread.currentThread().interrupt();
        }
        return reponse[0];
    }
}
