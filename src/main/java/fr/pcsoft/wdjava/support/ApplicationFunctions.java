/*
 * Exposes application-level calls: reading an error label by code, and shutting down after an
 * optional message. getErrorMessage and quitApplication each run inside a WDContexte named by a
 * STRINGS entry and release it in finally. getGenericErrorMessage and quit delegate to them with
 * fixed arguments. STRINGS is built once at class load by passing each literal through prepare and
 * then decode.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.codepage.StringHelper;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

public class ApplicationFunctions {
    /**
     * Read by position: getErrorMessage uses entry 10 and quitApplication uses entry 15, so
     * reordering entries changes the context names they run under.
     */
    private static final String[] STRINGS = {
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare(""))
    };

    /**
     * Retourne le libellé d'une erreur d'après son code.
     *
     * @param errorCode  Code d'erreur
     * @return Libellé de l'erreur
     */
    public static WDChaine getErrorMessage(final int errorCode) {
        WDContexte context = ContextManager.enter(STRINGS[10]);

        try {
            return new WDChaine(WDErreurManager.getErrorLabel(context, errorCode));
        } finally {
            context.release();
        }
    }

    /**
     * XORs character i with keys[i % 5], so index 7, for example, uses keys[2], which is 87. The
     * array is changed in place, which works because prepare hands over a fresh array from
     * toCharArray, and the result is interned so equal strings share one instance.
     */
    private static String decode(char[] dataChars) {
        final int dataLength = dataChars.length;
        char      c;
        int[]     keys       = new int[5];
        keys[0] = 48;
        keys[1] = 2;
        keys[2] = 87;
        keys[3] = 47;
        keys[4] = 105;

        for (int i = 0; dataLength > i; i++) {
            c        = dataChars [ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    /**
     * Only a one-character array gets an extra XOR with 105 here, so that character is XORed twice
     * once decode has run.
     */
    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 105);
        }

        return chars;
    }

    /**
     * Retourne le libellé de l'erreur de code 1.
     *
     * @return Libellé de l'erreur
     */
    public static WDChaine getGenericErrorMessage() {
        return getErrorMessage(1);
    }

    /**
     * A null array shows no message and leaves closeProject false, so this call ends in
     * terminerApplication.
     */
    public static void quit() {
        quitApplication((WDObjet[]) null);
    }

    /**
     * Ferme l'application.
     *
     * @param arrayMsgPostMortem  Messages à afficher avant la fermeture ; si le dernier élément est un booléen,
     *                            il indique s'il faut fermer le projet plutôt que terminer l'application
     */
    public static void quitApplication(final WDObjet[] arrayMsgPostMortem) {
        int    i;
        int    numElements;
        String pMsgPostMortem;
        boolean closeProject;

        WDContexte context = ContextManager.enter(STRINGS[15]);

        try {
            pMsgPostMortem = "";

            if (arrayMsgPostMortem != null && arrayMsgPostMortem.length > 0) {
                numElements = arrayMsgPostMortem.length;


                // Only the last element is tested as a boolean flag, and when it is one it is
                // dropped from the message count. Example: ["Bye", " now", true] gives
                // closeProject true and numElements 2, so "Bye now" is shown and then fermerProjet
                // runs. An array holding only the flag leaves numElements at 0 and shows no
                // message.
                if ( arrayMsgPostMortem[ arrayMsgPostMortem.length - 1].isBooleen() ) {
                    closeProject = arrayMsgPostMortem[ arrayMsgPostMortem.length - 1].getBoolean();
                    numElements--;
                } else {
                    closeProject = false;
                }

                if (numElements > 0) {
                    final String[] optimMsgs = new String[numElements];
                    for (i = 0; i < numElements; i++) {
                        optimMsgs[i] = arrayMsgPostMortem[i].getString();
                    }
                    // The elements are joined with an empty separator, so any spacing must be
                    // inside the elements themselves.
                    pMsgPostMortem = StringHelper.join(optimMsgs, "");
                }
            } else {
                closeProject = false;
            }

            if (pMsgPostMortem != null && !pMsgPostMortem.equals("")) {
                DialogManager.getInstance().show(1, pMsgPostMortem, null, 0);
            }

            if (closeProject) {
                WDProjet.getInstance().fermerProjet();
            } else {
                WDProjet.getInstance().terminerApplication();
            }
        } finally {
            context.release();
        }
    }
}
