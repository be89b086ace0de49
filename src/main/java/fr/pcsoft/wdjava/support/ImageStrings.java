/*
 * Subclass of ImageUtils that builds its own private two-entry strings table when the class loads.
 * It uses its own decode and toChars, whose XOR keys differ from the parent's, so the two tables
 * are independent.
 */
package fr.pcsoft.wdjava.support;

public class ImageStrings extends ImageUtils {

  private static final String[] strings;

  static {
    strings = new String[]{
            decode(toChars("")),
            decode(toChars(""))
    };
  }

  // XOR-decodes an obfuscated string with a five-value rotating key
  private static String decode(final char[] array) {
    // The key cycles through 48, 122, 124, 87, 121 by index modulo 5; for example, index 6 uses
    // 122.
    for (int length = array.length, i = 0; length > i; ++i) {
      char c = array[i];
      int j;

      switch (i % 5) {
        case 0:
          j = 48;
          break;
        case 1:
          j = 122;
          break;
        case 2:
          j = 124;
          break;
        case 3:
          j = 87;
          break;
        default:
          j = 121;
          break;

      }
      array[i] = (char) (c ^ j);
    }

    return new String(array).intern();
  }

  private static char[] toChars(String str) {
    char[] ca = str.toCharArray();
    if (ca.length == 1) {
      ca[0] ^= (0x79);
    }
    return ca;
  }
}
