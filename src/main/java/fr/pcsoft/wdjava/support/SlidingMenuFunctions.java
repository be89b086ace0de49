/*
 * Shows the sliding menu of the window that is current in the call context and passes the position
 * and light flag straight to that window. The call runs inside a context named by the first entry
 * of a ten-entry string table decoded at class load.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class SlidingMenuFunctions extends WindowFunctions {
    private static final String[] keys = new String[]{
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars(""))
        };

    public SlidingMenuFunctions() {
    }

    public static final void showSlidingMenu(int pos, boolean light) {
        WDContexte ctxShowSlidingMenu = ContextManager.enter(keys[0], 4);

        try {
            // The current window is cast to WDFenetre; when the call context has no current window
            // the call does nothing.
            WDFenetre win = (WDFenetre)WDAppelContexte.getContexte().getCurrentWindow();
            if (win != null) {
                win.setSlidingMenuVisible(pos, light);
            }
        } finally {
            ctxShowSlidingMenu.release();
        }

    }

    // Flips the single character of a one-character string before decoding.
    private static char[] toChars(String decoded) {
        char[] toReturn = decoded.toCharArray();
        if (toReturn.length == 1) {
            // 13 is also decode's key at index 4, so a one-character input becomes c ^ 13 ^ 23.
            toReturn[0] ^= 13;
        }

        return toReturn;
    }

    // XORs each character with a repeating five-value key.
    private static String decode(char[] data) {
        int l = data.length;

        for(int i = 0; l > i; ++i) {
            char c = data[i];
            byte key;
            switch(i % 5) {
            case 0:
                key = 23;
                break;
            case 1:
                key = 12;
                break;
            case 2:
                key = 71;
                break;
            case 3:
                key = 92;
                break;
            default:
                key = 13;
            }

            // Index 8 uses key 92, since 8 % 5 is 3.
            data[i] = (char)(c ^ key);
        }

        return (new String(data)).intern();
    }
}
