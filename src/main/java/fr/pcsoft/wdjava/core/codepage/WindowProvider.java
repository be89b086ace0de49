package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.ui.utils.ProvidedWindow;

/**
 * A utility class for providing a single instance of a window.
 */
public final class WindowProvider {
  /**
   * An array of strings used in this class.
   *
   * The first string is the message logged when the window cannot be created.
   * The second string is the name of the class of the window.
   */
  private static final String[] STRINGS = new String[2];

  /**
   * The single instance of the window.
   */
  private static ProvidedWindow window = null;

  /**
   * Decodes a string of characters.
   *
   * @param value The string of characters to decode.
   * @return The decoded string.
   */
  private static String decode(char[] value) {
    int i = 0;
    for(int len = value.length; len > i; i++) {
      char c = value[i];
      int key = 0;
      switch(i % 5) {
      case 0:
        key = 105;
        break;
      case 1:
        key = 6;
        break;
      case 2:
        key = 66;
        break;
      case 3:
        key = 24;
        break;
      default:
        key = 75;
      }

      key ^= c;
      value[i] = (char)key;
    }

    return (new String(value)).intern();
  }

  /**
   * Prepares a string of characters for decoding.
   *
   * @param value The string of characters to prepare.
   * @return The prepared string of characters.
   */
  private static char[] prepare(String value) {
    char[] buf = value.toCharArray();
    if (buf.length == 1) {
      buf[0] ^= 75;
    }

    return buf;
  }

  static {
    STRINGS[0] = decode(prepare(""));
    STRINGS[1] = decode(prepare(""));
  }

  /**
   * Returns the single instance of the window. If the window has not been created yet, it will be created.
   *
   * @return The single instance of the window.
   */
  public static synchronized ProvidedWindow getWindow() {
    if (window == null || window.isDestroyed()) {
      try {
        window = (ProvidedWindow)Class.forName(STRINGS[1]).newInstance();
      } catch (Exception e) {
        WDErrorLogger.log(STRINGS[0], e);
      }
    }

    return window;
  }

  /**
   * Returns true if the window is being displayed.
   *
   * @return True if the window is being displayed, false otherwise.
   */
  public static synchronized final boolean isWindowShown() {
    return window != null ? window.isShown() : false;
  }
}
