/*
 * Returns the external storage directory path as a WDChaine, inside a context named by STRINGS[1]
 * that is released in finally. The class extends the empty FunctionBase. Its string table is built
 * at class load by prepare and decode with their own five-value XOR key.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.codepage.DeviceInfo;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.file.FileException;

public class CurrentPathFunction extends FunctionBase {
    private static final String[] STRINGS = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare(""))
    };

    public static final WDChaine currentPath() {
        WDContexte context = ContextManager.enter(STRINGS[1]);

        try {
            return new WDChaine(DeviceInfo.getExternalStorageDir().getPath());
        } catch (FileException ex) {
            WDErreurManager.handleException(ex);

            return new WDChaine(ex.getMessage());
        } finally {
            context.release();
        }
    }

    private static String decode(char[] dataChars) {
        final int dataLength = dataChars.length;
        char      c;
        int[]     keys       = new int[5];
        keys[0] = 65;
        keys[1] = 1;
        keys[2] = 110;
        keys[3] = 60;
        keys[4] = 66;

        for (int i = 0; dataLength > i; i++) {
            c        = dataChars [ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 66);
        }

        return chars;
    }
}
