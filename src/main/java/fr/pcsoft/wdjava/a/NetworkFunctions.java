/*
 * Reports whether the device has a network connection, as a WDBooleen. The NetworkState check runs
 * inside a runtime context named by entry 0 of table a, and that context is released in a finally
 * block. The four table entries are filled when the class initialises, by running each literal
 * through both a overloads.
 */
package fr.pcsoft.wdjava.a;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class NetworkFunctions extends NetworkFunctionsBase {

  private final static String[] a = { a(a("")), a(a("")),
      a(a("")), a(a("")) };

  public static final WDBooleen isNetworkConnected() {
    WDContexte vContexte = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[0]);
    try {
      return new WDBooleen(fr.pcsoft.wdjava.net.NetworkState.isConnected());
    } finally {
      vContexte.release();
    }
  }
  
 
  private static char[] a(String s) {
    char[] value = s.toCharArray();
    if (value.length == 1) {

      // A one-character input gets key 18 here and key 7 in the position-0 case below.
      value[0] ^= 18;
    }

    return value;
  }

  // XOR-decodes an obfuscated literal with a five-value rolling key
  private static String a(char[] value) {
    char c;
    int i = 0;

    for (int length = value.length; length > i; i++) {
      c = value[i];

      // The keys by position i % 5 are 7, 'v', '$', 'j' and 18. For example, index 6 uses 'v'.
      switch (i % 5) {
        case 0: {
          c ^= 7;
          break;
        }
        case 1: {
          c ^= 'v';
          break;
        }
        case 2: {
          c ^= '$';
          break;
        }
        case 3: {
          c ^= 'j';
          break;
        }
        default: {
          c ^= 18;
          break;
        }
      }

      value[i] = c;
    }

    return new String(value).intern();
  }
}
