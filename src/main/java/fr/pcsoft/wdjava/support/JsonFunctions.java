/*
 * Parses JSON text into a new WDVariant. The input is converted to a string and read by
 * JsonValueReader, and the first value read is filled into the variant. The call runs in a context
 * named by STRINGS[2] that is released in finally, and STRINGS is built at class load through
 * prepare and decode.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.codepage.JsonConverter;
import fr.pcsoft.wdjava.core.codepage.JsonValueReader;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDVariant;

import org.json.JSONException;

public class JsonFunctions {
    private static final String[] STRINGS = {
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare(""))
    };

    public static final WDObjet parseJson(WDObjet jsonText) {
        WDContexte context = ContextManager.enter(STRINGS[2]);

        try {
            JsonValueReader reader = new JsonValueReader(JsonConverter.toStringValue(jsonText));
            WDObjet wdvVar = new WDVariant();

            // The variant is attached as the reader's target before fill runs, and that same
            // variant is what the method returns.
            reader._target = wdvVar;
            reader.fill( reader.nextValue() );

            return wdvVar;
        } catch (JSONException e) {
            WDErreurManager.raiseError(Messages.getMessage(STRINGS[1]));
        } finally {
            context.release();
        }

        return null;
    }

    private static String decode(char[] dataChars) {
        char  c;
        int[] keys = { 75, 33, 13, 35, 103};

        final int dataLength = dataChars.length;

        for (int i = 0; dataLength > i; i++) {
            c        = dataChars [ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    private static char[] prepare(String data) {
        char[] chars = data.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 103);
        }

        return chars;
    }
}
