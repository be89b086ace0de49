/*
 * Exposes e-mail operations that each run inside a named call context: sendEmail checks an
 * optional WDEmail and hands it to EmailService, and stopEmail asks EmailService to stop.
 * getAdresseService reads the service address setting. The context names come from a 48-entry
 * string table that the static initializer fills once, passing each entry through toChars and then
 * decode. Each operation releases its context in a finally block, so the context is closed even
 * when the service call throws.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.DetailedException;
import fr.pcsoft.wdjava.core.exceptions.ReportedException;
import fr.pcsoft.wdjava.email.EmailService;
import fr.pcsoft.wdjava.email.WDEmail;

/** The e-mail functions: send a message, close the session, and the e-mail sending service's address. */
public class EmailSupport {
    /** The setting (GeoFunctions.getParametre) that holds the e-mail sending service's base address. */
    public static final String ADRESSE_SERVICE = "email.service.adresse";

    /**
     * Filled by the static initializer; sendEmail uses entry 36 and stopEmail uses entry 23 as
     * context names.
     */
    private static final String[] strings;
    private static final String label;

    // Flips the single character of a one-character string before decoding.
    private static char[] toChars(String key) {
        char[] chars = key.toCharArray();
        if (chars.length == 1) {
            // 49 equals the key decode uses at index 4; a one-character input ends up as c ^ 49 ^
            // 107 after decode.
            chars[0] ^= 49;
        }

        return chars;
    }

    static {
        String[] values = new String[48];
        label = decode(toChars(""));
        values[0] = decode(toChars(""));
        values[1] = decode(toChars(""));
        values[2] = decode(toChars(""));
        values[3] = decode(toChars(""));
        values[4] = decode(toChars(""));
        values[5] = decode(toChars(""));
        values[6] = decode(toChars(""));
        values[7] = decode(toChars(""));
        values[8] = decode(toChars(""));
        values[9] = decode(toChars(""));
        values[10] = decode(toChars(""));
        values[11] = decode(toChars(""));
        values[12] = decode(toChars(""));
        values[13] = decode(toChars(""));
        values[14] = decode(toChars(""));
        values[15] = decode(toChars(""));
        values[16] = decode(toChars(""));
        values[17] = decode(toChars(""));
        values[18] = decode(toChars(""));
        values[19] = decode(toChars(""));
        values[20] = decode(toChars(""));
        values[21] = decode(toChars(""));
        values[22] = decode(toChars(""));
        values[23] = decode(toChars(""));
        values[24] = decode(toChars(""));
        values[25] = decode(toChars(""));
        values[26] = decode(toChars(""));
        values[27] = decode(toChars(""));
        values[28] = decode(toChars(""));
        values[29] = decode(toChars(""));
        values[30] = decode(toChars(""));
        values[31] = decode(toChars(""));
        values[32] = decode(toChars(""));
        values[33] = decode(toChars(""));
        values[34] = decode(toChars(""));
        values[35] = decode(toChars(""));
        values[36] = decode(toChars(""));
        values[37] = decode(toChars(""));
        values[38] = decode(toChars(""));
        values[39] = decode(toChars(""));
        values[40] = decode(toChars(""));
        values[41] = decode(toChars(""));
        values[42] = decode(toChars(""));
        values[43] = decode(toChars(""));
        values[44] = decode(toChars(""));
        values[45] = decode(toChars(""));
        values[46] = decode(toChars(""));
        values[47] = decode(toChars(""));
        strings = values;
    }

    public static final void sendDefaultEmail() {
        // The null goes straight through sendEmail to EmailService.send, which then receives null.
        sendEmail(null);
    }

    public static final void sendEmail(WDObjet email) {
        WDContexte ctxSendEmail = ContextManager.enter(strings[36], 16);

        try {
            WDEmail wdEmail = null;
            // A non-null argument must convert to a WDEmail through checkType; a null conversion
            // result raises an error with no arguments.
            if (email != null) {
                if (email != null) {
                    wdEmail = email.checkType(WDEmail.class);
                }

                if (wdEmail == null) {
                    WDErreurManager.raiseError(new String[0]);
                }
            }

            EmailService.send(wdEmail);
        } catch (ReportedException e) {
            WDErreurManager.handleException(e);
        } finally {
            ctxSendEmail.release();
        }

    }

    public static void stopEmail() {
        WDContexte ctxStopEmail = ContextManager.enter(strings[23]);

        try {
            EmailService.stop();
        } catch (DetailedException e) {
            // The exception's message and details are reported against this call's context rather
            // than rethrown.
            WDErreurManager.reportError(ctxStopEmail, e.getMessage(), e.getDetails());
        } finally {
            ctxStopEmail.release();
        }

    }

    /** The e-mail sending service's base address from the settings, without a trailing '/'; "" when none is set. */
    public static String getAdresseService() {
        String adresse = GeoFunctions.getParametre(ADRESSE_SERVICE).trim();
        // Only one trailing '/' is removed after trimming: " base/api// " becomes "base/api/".
        return adresse.endsWith("/") ? adresse.substring(0, adresse.length() - 1) : adresse;
    }

    // XORs each character with a repeating five-value key.
    private static String decode(char[] data) {
        int l = data.length;

        for(int i = 0; l > i; ++i) {
            char c = data[i];
            byte key;
            switch(i % 5) {
            case 0:
                key = 107;
                break;
            case 1:
                key = 54;
                break;
            case 2:
                key = 79;
                break;
            case 3:
                key = 97;
                break;
            default:
                key = 49;
            }

            // Position i uses key i % 5: index 3 takes 97 and index 5 wraps back to 107, and the
            // result replaces the input array's contents.
            data[i] = (char)(c ^ key);
        }

        // Interning lets equal decoded entries share one String instance.
        return (new String(data)).intern();
    }
}
