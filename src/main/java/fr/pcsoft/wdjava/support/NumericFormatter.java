/*
 * Formats a numeric value with a format string and passes non-numeric values back as text. It runs
 * inside a context named FUNCTION_NAME that is released in finally. Both constants are built at
 * class load by prepare and decode with a five-value XOR key.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.format.NumberFormatter;

public class NumericFormatter {
    private static final String MSG_FORMAT_ERROR = decode(
        prepare("")
    );

    /**
     * Serves both as the context name and as a message key, whose text is inserted into the
     * format-error message.
     */
    private static final String FUNCTION_NAME = decode(
        prepare("")
    );

    public static WDChaine formatNumber(final WDObjet number, final String format) {
        WDContexte context = ContextManager.enter(FUNCTION_NAME);

        try {
            final WDObjet wdvNumber = number.getValeur();

            // si la valeur n'est pas de type numérique, on la renvoie
            if (!wdvNumber.isNumerique()) {
                return new WDChaine(wdvNumber);
            }

            // The value is converted with getDouble before NumberFormatter.format. On
            // NumberFormatException, the error message takes the format string and the
            // function-name text as arguments, and an empty WDChaine is returned.
            return new WDChaine(NumberFormatter.format(wdvNumber.getDouble(), format));
        } catch (final NumberFormatException ex) {
            WDErreurManager.raiseError(Messages.getMessage(MSG_FORMAT_ERROR, format, Messages.getMessage(FUNCTION_NAME)));
            return new WDChaine("");
        } finally {
            context.release();
        }
    }

    private static String decode(char[] dataChars) {
        char  c;
        int[] keys = { 8, 31, 58, 122, 94};

        final int dataLength = dataChars.length;

        for (int i = 0; dataLength > i; i++) {
            c        = dataChars [ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 94);
        }

        return chars;
    }
}
