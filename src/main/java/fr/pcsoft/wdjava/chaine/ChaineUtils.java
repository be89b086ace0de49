package fr.pcsoft.wdjava.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.message.MessageException;

/**
 * The text functions' rules: positions start at 1, a missing sub-string is at position 0, a count out of the text
 * keeps what there is; a bad code or a position before 1 is an error (MessageException).
 */
public final class ChaineUtils {

    public static WDChaine characterFromCode(int code) {
        // Any value from 0 to 65535 fits one char; others throw with the code as message.
        if (code < 0 || code > Character.MAX_VALUE) {
            throw new MessageException(String.valueOf(code));
        }
        return new WDChaine(String.valueOf((char) code));
    }

    public static int length(WDObjet s) {
        return s.getString().length();
    }

    public static int find(WDObjet s, WDObjet sub, int start, int type) {
        String t = sub.getString();
        // start is 1-based: start 3 searches from index 2, a hit at index 4 returns 5, and no hit
        // gives -1 + 1 = 0.
        return t.length() == 0 || start < 1 ? 0 : s.getString().indexOf(t, start - 1) + 1;
    }

    public static WDChaine extract(WDObjet s, int start) {
        String t = s.getString();
        if (start < 1) {
            throw new MessageException(String.valueOf(start));
        }
        // A start past the end gives an empty text instead of an exception.
        return new WDChaine(start > t.length() ? "" : t.substring(start - 1));
    }

    public static WDChaine left(WDObjet s, int n) {
        if (n < 0) {
            throw new MessageException(String.valueOf(n));
        }
        String t = s.getString();
        // n beyond the length returns the whole text.
        return new WDChaine(t.substring(0, Math.min(n, t.length())));
    }

    public static WDChaine right(WDObjet s, int n) {
        String t = s.getString();
        // A negative n gives an empty text; for "abc", n = 2 gives "bc" and n = 9 gives "abc".
        return new WDChaine(t.substring(t.length() - Math.max(0, Math.min(n, t.length()))));
    }

    public static WDObjet insert(WDObjet s, int pos, WDObjet sub, int mode) {
        String t = s.getString();
        // pos may be one past the end, which appends sub.
        if (pos < 1 || pos > t.length() + 1) {
            throw new MessageException(String.valueOf(pos));
        }
        return new WDChaine(t.substring(0, pos - 1) + sub.getString() + t.substring(pos - 1));
    }

    /** Replaces every occurrence of old by the replacement; an empty old replaces nothing. */
    public static WDChaine replace(WDObjet s, WDObjet replacement, WDObjet old, int reserved) {
        String o = old.getString();
        String t = s.getString();
        return new WDChaine(o.length() == 0 ? t : t.replace(o, replacement.getString()));
    }
}
