/*
 * Provides static helpers that show or hide the soft keyboard through ViewUtils and that build
 * font markup strings. The markup builders format one argument into a template taken from a string
 * table decoded at class load, then wrap the result in a WDChaine. setKeyboardVisible runs inside
 * an entered context that its finally block releases. Its decode and toXorChars2 follow the same
 * pattern as the other classes in this package, but with their own keys.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

public class ScreenHelper extends WindowBase {
    /**
     * Entry 16 names the keyboard context, entry 17 is the size template, and entries 21 and 22
     * are the font templates.
     */
    private static final String[] STRINGS = {decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2("")), decode(toXorChars2(""))};

    public static WDBooleen setKeyboardVisible(boolean visible) {
        WDContexte contexte = ContextManager.enter(STRINGS[16]);
        try {
            if (visible) {
                ViewUtils.show();
            } else {
                ViewUtils.hide();
            }
            // The result is true on both paths; an exception from ViewUtils propagates after the
            // context is released.
            return new WDBooleen(true);
        } finally {
            contexte.release();
        }
    }

    public static final WDChaine getFontSizeMarkup(double size) {
        // The size passes through WDReel, so the template receives that type's string form of the
        // number.
        return new WDChaine(StringUtils.format(STRINGS[17], new String[] {new WDReel(size).getString()}));
    }

    public static final WDChaine getFontMarkup(String fontName) {
        // Delegates with mode 0, which selects template 21.
        return getFontMarkup(fontName, 0);
    }

    public static final WDChaine getFontMarkup(String fontName, int mode) {
        String str;
        try {
            // Any nonzero mode, for example 1 or -1, picks template 22; only 0 picks template 21.
            if (mode != 0) {
                str = STRINGS[22];
            } else {
                str = STRINGS[21];
            }
            return new WDChaine(StringUtils.format(str, new String[] {fontName}));
        } catch (IllegalArgumentException e) {
            // Rethrown unchanged, so callers see the same IllegalArgumentException raised inside
            // the try.
            throw e;
        }
    }

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            // Worked case: position 6 gives 6 % 5 = 1 and key 60.
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars2(String str) {
        char[] charArray = str.toCharArray();
        // One-char arrays are XORed with '~' before decode applies its positional keys.
        if (charArray.length == 1) {
            charArray[0] ^= '~';
        }
        return charArray;
    }
}
