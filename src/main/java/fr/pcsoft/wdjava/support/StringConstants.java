/*
 * Extends DateFormatter and builds its own two-entry strings table when the class loads, through
 * private decode and toChars helpers. This table is separate from the parent's table of the same
 * name.
 */
package fr.pcsoft.wdjava.support;

public class StringConstants extends DateFormatter {
    private static final String[] strings;

    // XOR-decodes an obfuscated string with a five-value rotating key
    private static String decode(final char[] array) {
        final int length = array.length;
        for (int n = 0; length > n; ++n) {
            final char c = array[n];
            final int key;
            // The key depends on n % 5 and cycles through 23, 73, 100, 42, 32; for example, n = 8
            // gives slot 3 and key 42.
            final int slot = n % 5;
            if (slot == 0) {
                key = 23;
            }
            else if (slot == 1) {
                key = 73;
            }
            else if (slot == 2) {
                key = 100;
            }
            else if (slot == 3) {
                key = 42;
            }
            else {
                key = 32;
            }
            array[n] = (char)(c ^ key);
        }
        return new String(array).intern();
    }
    
    private static char[] toChars(String intern) {
        char[] chars = intern.toCharArray();
        if (chars.length == 1) {
            // ' ' is 0x20, so a one-char input is XORed with 32 here and then with 23 by decode.
            chars[0] ^= ' ';
        }
        return chars;
    }
    
    static {
        strings = new String[] { decode(toChars("")), decode(toChars("")) };
    }
}
