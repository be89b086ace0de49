/*
 * Sends HTTP requests for the runtime. Loading the class first applies the project's HTTPS
 * certificate setting, then fills table a by running each literal through both a overloads.
 * sendRequest opens a runtime context named by a table entry and hands the request to HttpSender.
 * It turns a CoreException into a reported error and an empty response, and it releases the
 * context on every path.
 */
package fr.pcsoft.wdjava.a;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDVariableHTTP;

public class HttpFunctions {
  /**
   * Filled once at class initialisation. sendRequest reads index 20 of the 23 entries.
   */
  private static final String[] a = {
                                a(a("")),
                                a(a("")), a(a("")),
                                a(a("")), a(a("")),
                                a(a("")),
                                a(a("")),
                                a(a("")), a(a("")),
                                a(a("")),
                                a(a("")),
                                a(a("")),
                                a(a("")),
                                a(a("")),
                                a(a("")), a(a("")),
                                a(a("")),
                                a(a("")),
                                a(a("")),
                                a(a("")), a(a("")),
                                a(a("")),
                                a(a("")) };
  
  // Applies the project's setting for ignoring HTTPS certificate errors
  static {
    // The static block runs once, when the class loads, so the setting is in place before the
    // first sendRequest call.
    boolean v = WDProjet.getInstance().isIgnoreErreurCertificatHTTPS();
    if (v == true){
      WDVariableHTTP.getIgnoreErreur().setValeur(39);
    }
  }
  
  public final static WDObjet sendRequest(WDObjet reqhttp) {
    // The context is entered before the try, so the finally block only releases a context that was
    // actually opened.
    WDContexte vCtx = fr.pcsoft.wdjava.core.context.ContextManager.enter(a[20]);
    try {
      return fr.pcsoft.wdjava.net.http.HttpSender.send(reqhttp,true);    

    } catch(fr.pcsoft.wdjava.core.exception.CoreException e) {
      // The error is reported rather than rethrown, so the caller gets an empty WDHTTPReponse
      // object instead of an exception or null.
      WDErreurManager.reportError(e.getMessage());
      return new WDHTTPReponse();
      
    } finally {
      vCtx.release();
    }
  }
  

  /**
   * A one-character input is XORed with 'J' here and again with the position-0 key in the other
   * overload, so both keys apply to it. Longer inputs pass through unchanged.
   */
  private static char[] a(String s) {
    char[] value = s.toCharArray();
    if (value.length == 1) {

      value[0] ^= 'J';
    }

    return value;
  }

  // XOR-decodes an obfuscated literal with a five-value rolling key
  private static String a(char[] value) {
    char c;
    int i = 0;

    // Each character is XORed with the key for position i % 5, in place in the given array. For
    // example, index 7 gives 7 % 5 = 2 and uses 'M'.
    for (int length = value.length; length > i; i++) {
      c = value[i];

      switch (i % 5) {
        case 0: {
          c ^= '&';
          break;
        }
        case 1: {
          c ^= '\"';
          break;
        }
        case 2: {
          c ^= 'M';
          break;
        }
        case 3: {
          c ^= '\n';
          break;
        }
        default: {
          c ^= 'J';
          break;
        }
      }

      value[i] = c;
    }

    // intern returns the canonical instance, so equal results share one String object.
    return new String(value).intern();
  }
}
