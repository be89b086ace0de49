package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.toast.ToastShower;

/**
 * Classe contenant les fonctions relatives à l'affichage de messages.
 */
public class MessageFunctions {
    private static final String contextName;

    static {
        char[] dataChars;
        char   c;
        int[]  keys;
        int    dataLength;

        dataChars = "".toCharArray();
        if (dataChars.length == 1) {
            dataChars[0] ^= 81;
        }

        dataLength = dataChars.length;
        keys = new int[] { 99, 70, 74, 34, 81};

        for (int i = 0; dataLength > i; i++) {
            c            = dataChars[ i ];
            dataChars[i] = ( char )(c ^ keys[i % 5]);
        }

        contextName = new String(dataChars).intern();
    }

    /**
     * Affiche un message.
     *
     * @param message  Message à afficher
     */
    public static final void displayMessage(final String message) {
        displayMessage(message, 0, 2, 1);
    }

    /**
     * Affiche un message.
     *
     * @param message  Message à afficher
     */
    public static final void displayMessage(final String message, final int nSecond) {
        displayMessage(message, nSecond, 2, 1);
    }

    /**
     * Affiche un message.
     *
     * @param message  Message à afficher
     */
    public static final void displayMessage(final String message, final int nSecond,
            final int hAlign, final int vAlign) {
        WDContexte context = ContextManager.enter(contextName);

        try {
            MainThread.runOnMainThread(new ToastShower(message, nSecond, vAlign, hAlign));
        } finally {
            context.release();
        }
    }
}
