/*
 * Adds resource helpers on top of FileFunctions: getAppPath reports the application directory, and
 * compareResources compares two resources through ResourceUtils. The comparison runs inside a
 * named call context taken from a two-entry table decoded at class load.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.ResourceUtils;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.file.FileException;

public class ResourceFunctions extends FileFunctions {
    private static final String[] keys = new String[]{decode(toChars("")), decode(toChars(""))};

    public static final WDChaine getAppPath() {
        return new WDChaine(WDAppManager.getAppDirectory().getPath());
    }

    public static final WDBooleen compareResources(String source, String target) {
        WDContexte ctxCompareResources = ContextManager.enter(keys[0]);

        try {
            // True only for a positive comparison result; zero or a negative value gives false.
            return new WDBooleen(ResourceUtils.compare(source, target) > 0);
        } catch (FileException e) {
            // A FileException is reported against the context and the call answers false rather
            // than throwing; the finally block releases the context on both paths.
            WDErreurManager.reportError(ctxCompareResources, e.getMessage(), e.getDetails());
            return new WDBooleen(false);
        } finally {
            ctxCompareResources.release();
        }
    }

    // Flips the single character of a one-character string before decoding.
    private static char[] toChars(String decoded) {
        char[] toReturn = decoded.toCharArray();
        if (toReturn.length == 1) {
            // 16 matches decode's key at index 4, so a one-character input ends up as c ^ 16 ^ 6.
            toReturn[0] ^= 16;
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
                key = 6;
                break;
            case 1:
                key = 36;
                break;
            case 2:
                key = 54;
                break;
            case 3:
                key = 55;
                break;
            default:
                key = 16;
            }

            // Index i uses key i % 5, so index 6 takes 36.
            data[i] = (char)(c ^ key);
        }

        return (new String(data)).intern();
    }
}
