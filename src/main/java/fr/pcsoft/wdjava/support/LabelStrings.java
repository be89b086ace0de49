/*
 * Builds a private table of three strings at class load with its own decode and toXorChars pair.
 * These helpers have the same names as CommandRunner's private ones but use different keys.
 */
package fr.pcsoft.wdjava.support;

public class LabelStrings extends CommandRunner {
    private static final String[] STRINGS = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            // Keys repeat every five positions: position 3 uses 94, and position 8 (8 % 5 = 3)
            // uses 94 again.
            switch (i % 5) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 90;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(String charsStr) {
        char[] arr = charsStr.toCharArray();
        if (arr.length == 1) {
            // Only one-char arrays get this extra XOR with 'Z' before decode runs.
            arr[0] ^= 'Z';
        }
        return arr;
    }
}
