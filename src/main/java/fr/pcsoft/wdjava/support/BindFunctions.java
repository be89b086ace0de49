/*
 * Fills a target object from a bindable source, which must be Deserializable, using a serializer
 * selected by bindingType to do the transfer. The call runs in the context named by STRINGS[3] and
 * releases it in finally. The table itself is built at class load through prepare and decode,
 * which XOR each character with keys[i % 5].
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.serial.Deserializable;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerializerFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class BindFunctions {
    private static final String[] STRINGS = {
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare(""))
    };

    public static WDBooleen bindValue(final WDObjet bindable, final WDObjet target, final int bindingType) {
        WDContexte context = ContextManager.enter(STRINGS[3]);

        try {
            // checkType yields null when the source is not Deserializable, and that case raises
            // the error whose message key is STRINGS[2].
            Deserializable bindingObject = bindable.checkType(Deserializable.class);

            if (bindingObject == null) {
                WDErreurManager.raiseError(Messages.getMessage(STRINGS[2]));
            }

            SerializerFactory.create(bindingType).deserialize(target, bindingObject);

            return new WDBooleen(true);
        } catch (final SerialException ex) {
            WDErreurManager.raiseError(ex.getMessage());

            return new WDBooleen(false);
        } finally {
            context.release();
        }
    }

    private static String decode(char[] dataChars) {
        char  c;
        int[] keys = { 11, 122, 113, 117, 113};

        final int dataLength = dataChars.length;

        for ( int i = 0; dataLength > i; i++ ) {
            c        = dataChars[ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 113);
        }

        return chars;
    }
}
