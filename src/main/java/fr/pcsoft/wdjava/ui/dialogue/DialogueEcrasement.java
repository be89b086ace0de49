package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Asks, during a file copy, what to do with a destination file that exists: overwrite it (1), skip it (0) or abort
 * the copy (2), through a question of DialogManager with the platform's Yes, No and Cancel buttons.
 */
public final class DialogueEcrasement {

    private static final DialogueEcrasement instance = new DialogueEcrasement();

    private DialogueEcrasement() {
    }

    public static DialogueEcrasement getInstance() {
        return instance;
    }

    public int show() {
        // The system resources give the platform's own Yes, No and Cancel labels.
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        String[] boutons = {res.getString(android.R.string.yes), res.getString(android.R.string.no),
                res.getString(android.R.string.cancel)};
        // The default answer is 1, so the outcome is overwrite unless No or Cancel is clicked.
        switch (DialogManager.getInstance().show(2, "", boutons, 1)) {
            case 2:
                return 0;
            case 3:
                // Cancel, the third button, aborts the copy; No, the second, skips the file.
                return 2;
            default:
                return 1;
        }
    }
}
