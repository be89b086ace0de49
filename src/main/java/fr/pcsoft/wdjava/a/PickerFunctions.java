/*
 * Opens the media picker with the caller's flags and wraps its result in a WDChaine. The call runs
 * inside a runtime context named by entry 0 of table a, which is released in a finally block. A
 * MediaException is reported together with its message and details, and the caller then gets an
 * empty WDChaine instead of an exception.
 */
package fr.pcsoft.wdjava.a;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class PickerFunctions {
  private static final String[] a = {a(a("")), a(a(""))};

  public static final WDObjet pickMedia(int aFlags) {
    WDContexte vContexte = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[0]);
    try {
      return new WDChaine(fr.pcsoft.wdjava.picker.MediaPicker.pickMedia(aFlags));
    } catch (fr.pcsoft.wdjava.media.MediaException e) {
      // The context is passed in so the report is tied to this call. Execution then carries on to
      // return a value.
      WDErreurManager.reportError(vContexte, e.getMessage(), e.getDetails());
      return new WDChaine();
    } finally {
      vContexte.release();
    }
  }

  private static char[] a(String s) {
    char[] value = s.toCharArray();
    if (value.length == 1) {

      value[0] ^= 6;
    }

    return value;
  }

  // XOR-decodes an obfuscated literal with a five-value rolling key
  private static String a(char[] value) {
    char c;
    int i = 0;

    for (int length = value.length; length > i; i++) {
      c = value[i];

      // The keys by position i % 5 are 90, 13, 41, 22 and 6. A one-character input also gets 6 in
      // the other overload.
      switch (i % 5) {
        case 0: {
          c ^= 90;
          break;
        }
        case 1: {
          c ^= 13;
          break;
        }
        case 2: {
          c ^= 41;
          break;
        }
        case 3: {
          c ^= 22;
          break;
        }
        default: {
          c ^= 6;
          break;
        }
      }

      value[i] = c;
    }

    return new String(value).intern();
  }
}
