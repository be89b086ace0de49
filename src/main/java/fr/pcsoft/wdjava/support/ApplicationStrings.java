/*
 * Builds a three-entry string table at class load with its own private decode and prepare, which
 * XOR with keys 46, 56, 97, 25, 28 and pre-XOR a lone character with 28. Being private static,
 * they are separate from the same-named helpers of ApplicationFunctions.
 */
package fr.pcsoft.wdjava.support;

public class ApplicationStrings extends ApplicationFunctions {
    private static final String[] STRINGS = {
            decode(prepare("")), decode(prepare("")),
            decode(prepare(""))
    };

    private static String decode(char[] dataChars) {
        final int dataLength = dataChars.length;
        char      c;
        int[]     keys       = new int[5];
        keys[0] = 46;
        keys[1] = 56;
        keys[2] = 97;
        keys[3] = 25;
        keys[4] = 28;

        for (int i = 0; dataLength > i; i++) {
            c        = dataChars [ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 28);
        }

        return chars;
    }
}
