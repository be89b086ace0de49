/*
 * Answers an information request by name: getAppInfo compares the name, ignoring case, with a
 * table of strings built once at class load. It returns the matching project, runtime, Android or
 * company value as a WDChaine. Each table entry passes through toChars and then decode, and the
 * first entry names the call context entered on each request.
 */
package fr.pcsoft.wdjava.support;

import android.os.Build;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.runtime.RuntimeInfo;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class AppInfo {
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
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars(""))
        };

    public AppInfo() {
    }

    /**
     * name must not be null, because the first comparison calls a method on it; the finally block
     * still releases the context when that throws.
     */
    public static WDChaine getAppInfo(String name) {
        WDContexte ctxGetAppInfo = ContextManager.enter(keys[0]);

        try {
            if (name.equalsIgnoreCase(keys[6])) {
                return new WDChaine(WDProjet.getInstance().getNomAPK() + keys[8]);
            } else if (name.equalsIgnoreCase(keys[3])) {
                return new WDChaine(WDProjet.getInstance().getVersionApplication());
            } else if (name.equalsIgnoreCase(keys[4])) {
                return new WDChaine(RuntimeInfo.getVersion());
            } else if (name.equalsIgnoreCase(keys[2])) {
                return new WDChaine(Build.VERSION.RELEASE);
            } else if (name.equalsIgnoreCase(keys[1])) {
                return new WDChaine(WDProjet.getInstance().getNomSociete());
            } else if (!name.equalsIgnoreCase(keys[7])) {
                return new WDChaine("");
            } else if (WDAppManager.isPrimaryTarget()) {
                return new WDChaine(keys[5]);
            } else if (WDAppManager.isSecondaryTarget()) {
                return new WDChaine(keys[10]);
            } else if (WDAppManager.isAlternateTarget()) {
                return new WDChaine(keys[9]);
            } else {
                // Alternate and fallback targets share one entry; with no matching target the
                // result is a WDChaine built with no argument.
                return WDAppManager.isFallbackTarget() ? new WDChaine(keys[9]) : new WDChaine();
            }
        } finally {
            ctxGetAppInfo.release();
        }
    }

    // Flips the single character of a one-character string before decoding.
    private static char[] toChars(String decoded) {
        char[] toReturn = decoded.toCharArray();
        if (toReturn.length == 1) {
            // A one-character input is XORed here and again in decode at index 0, so it ends as c
            // ^ 112 ^ 51.
            toReturn[0] ^= 'p';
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
                key = 51;
                break;
            case 1:
                key = 69;
                break;
            case 2:
                key = 86;
                break;
            case 3:
                key = 85;
                break;
            default:
                key = 112;
            }

            // Index 7 takes key 86 since 7 % 5 is 2; the input array is overwritten in place.
            data[i] = (char)(c ^ key);
        }

        return (new String(data)).intern();
    }
}
