package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * A task that is retried once after an OutOfMemoryError.
 */
public abstract class MemorySafeTask<T> extends ResultTask<T> {
    private static final String[] STRINGS;

    private static String decode(char[] s) {
        for (int i = 0, len = s.length; len > i; i++) {
            char c = s[i];
            c ^= (i % 5 == 0) ? 0x67 : (i % 5 == 1 ? 0x2 : (i % 5 == 2 ? 0x6C : (i % 5 == 3 ? 0x3D : 0x2A)));
            s[i] = c;
        }
        return new String(s).intern();
    }

    private static char[] prepare(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1)
            buf[0] ^= 0x2A;
        return buf;
    }

    static {
        STRINGS = new String[2];
        STRINGS[0] = decode(prepare(""));
    }

    static {
        STRINGS[1] = decode(prepare(""));
    }

    /**
     * Executes the task a single time.
     */
    public void runOnce() {
        super.run();
    }

    /**
     * Executes the task with OutOfMemoryError protection.
     * If an OutOfMemoryError occurs, the garbage collector is called and the
     * task is attempted a second time.
     */
    @Override
    public void run() {
        try {
            //-- Tentative 1
            super.run();
        } catch (OutOfMemoryError e) {
            WDProjet.getInstance().notifSaturationMemoire();
            WDErrorLogger.log(STRINGS[0]);
            System.gc();
            try {
                //-- Tentative 2
                runOnce();
            } catch (OutOfMemoryError e2) {
                WDErreurManager.reportError(Messages.getMessage(STRINGS[1], new String[0]));
            }
        }
    }
}
