/*
 * Opens a file through FileOpener inside an entered context, turning the outcome into a WDBooleen:
 * true on success, false after a WDException has been reported to the error manager. The context
 * name comes from a static string table built at class load by passing each literal through
 * toXorChars and then decode.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.codepage.FileOpener;

public class CommandRunner {
    /**
     * Built once during class initialization; launchAssociatedApp reads entry 14 as its context
     * name.
     */
    private static final String[] STRINGS = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    public static WDBooleen launchAssociatedApp(String filePath) {
        WDBooleen result;
        WDContexte contexte = ContextManager.enter(STRINGS[14]);
        try {
            FileOpener.open(filePath);
            result = new WDBooleen(true);
        } catch (WDException e) {
            // The error is reported rather than rethrown, so callers see only a false result.
            WDErreurManager.reportError(contexte, e.getMessage(), e.getDetails());
            result = new WDBooleen(false);
        } finally {
            // Releasing in finally frees the context on success, on a reported WDException and on
            // any other exception.
            contexte.release();
        }
        return result;
    }

    private static String decode(char[] commandStrs) {
        int length = commandStrs.length;
        for (int i = 0; length > i; i++) {
            char ch = commandStrs[i];
            int key;
            // The key cycles every five positions: index 7 gives 7 % 5 = 2 and key 33, while index
            // 10 wraps back to key 38.
            switch (i % 5) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 120;
                    break;
            }
            // The XOR overwrites the passed array in place, and applying the same key twice
            // restores a char.
            commandStrs[i] = (char) (ch ^ key);
        }
        return new String(commandStrs).intern();
    }

    private static char[] toXorChars(String charsStr) {
        char[] arr = charsStr.toCharArray();
        // Only one-char arrays are XORed with 'x' here; longer arrays pass through unchanged.
        if (arr.length == 1) {
            arr[0] ^= 'x';
        }
        return arr;
    }
}
