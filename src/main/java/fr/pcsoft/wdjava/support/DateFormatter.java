/*
 * Wraps the codepage-level date and time helpers so they take and return WDObjet values, with each
 * public call entering a context named from the strings table and releasing it in a finally block.
 * Input values are converted through TextFormat before formatting. Some cases are handled before
 * delegating: a format token that selects relative dates, empty text, and string values whose
 * length is not 8. The strings table is built once when the class loads, so the indexes used in
 * the methods are fixed positions in that array.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.DateType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.filter.RelativeDateFormatter;

public class DateFormatter {

  /**
   * Holds context names and format tokens, read by position (for example strings[15] is the
   * context for isValidDate); it is filled once when the class loads.
   */
  private static final String[] strings;

  static {
    // Each entry runs through toChars and then decode, so the order of the entries fixes the index
    // every method reads; reordering them changes which name each method uses.
    strings = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
  }

  /**
   * Returns false for any string value whose length is not 8, without parsing it; any other value
   * is converted with TextFormat.toDate and checked by the codepage formatter.
   */
  public static WDBooleen isValidDate(final WDObjet wdObjet) {
    WDBooleen wdBooleen = null;
    WDContexte contexte = ContextManager.enter(strings[15]);
    try {
      WDObjet valeur = wdObjet.getValeur();
      // This return still passes through finally, so the context is released on the early exit
      // too.
      if (valeur.isChaine() && valeur.getNbCaractere() != 8) {
        return new WDBooleen(false);
      }

      WDDate date = TextFormat.toDate(valeur, false, false);
      wdBooleen = new WDBooleen(fr.pcsoft.wdjava.core.codepage.DateFormatter.isValidDate(date));
    } finally {
      contexte.release();
    }
    return wdBooleen;
  }

  /**
   * Delegates to the codepage getTodayDate inside its own context and wraps the text with
   * ObjectAllocator.
   */
  public static WDChaine getCurrentDateString() {
    WDChaine wdChaine = null;
    WDContexte contexte = ContextManager.enter(strings[29]);
    try {
      wdChaine = ObjectAllocator.allocateChaine(fr.pcsoft.wdjava.core.codepage.DateFormatter.getTodayDate());
    } finally {
      contexte.release();
    }
    return wdChaine;
  }

  /**
   * Takes one of three paths: relative formatting when the format equals strings[21], date-time
   * formatting when the value is or becomes a WDDateHeure, and plain date formatting otherwise.
   */
  public static WDChaine formatDate(final WDObjet wdObjet, String string) {
    WDChaine wdChaine = null;
    WDContexte contexte = ContextManager.enter(strings[13]);
    try {
      // The format is compared before the value is inspected, so string must not be null; the
      // relative path works on the value's string form.
      if (string.equals(strings[21])) {
        return ObjectAllocator.allocateChaine(new RelativeDateFormatter().formatRelative(wdObjet.getString()));
      }

      WDObjet value = wdObjet;
      // A value that is not a date type is examined as text: empty text yields an empty WDChaine,
      // and text longer than 8 characters (for example 12 characters) goes through
      // TextFormat.toDateTime; 8 characters or fewer fall through to plain date conversion.
      if (wdObjet.checkType(DateType.class) == null) {
        String text = wdObjet.getString();
        if (text.equals("")) {
          return new WDChaine();
        }
        if (text.length() > 8) {
          value = TextFormat.toDateTime(wdObjet);
        }
      }

      // checkType returns null unless value is a WDDateHeure, so only date-time values take this
      // branch.
      WDDateHeure wdDateHeure = value.checkType(WDDateHeure.class);
      if (wdDateHeure != null) {
        return new WDChaine(fr.pcsoft.wdjava.core.codepage.DateFormatter.formatDateTime(wdDateHeure, string));
      }

      WDDate date = TextFormat.toDate(value, true, true);
      wdChaine = new WDChaine(fr.pcsoft.wdjava.core.codepage.DateFormatter.formatDate(date, string));
    } finally {
      contexte.release();
    }
    return wdChaine;
  }

  // XOR-decodes an obfuscated string with a five-value rotating key
  private static String decode(final char[] array) {
    // Rewrites the array in place, XORing each char with a key chosen by its index modulo 5; for
    // example, index 7 gives 7 % 5 = 2 and key 56, and the cycle repeats every five chars. The
    // result is interned, so equal strings share one instance.
    for (int length = array.length, i = 0; length > i; ++i) {
      char c = array[i];
      int j;
      switch (i % 5) {
        case 0:
          j = 3;
          break;
        case 1:
          j = 120;
          break;
        case 2:
          j = 56;
          break;
        case 3:
          j = 87;
          break;
        default:
          j = 23;
          break;
      }
      array[i] = (char) (c ^ j);
    }
    return new String(array).intern();
  }

  private static char[] toChars(String str) {
    // Only a one-char input changes here: it is XORed with 0x17, and decode then XORs it with its
    // index-0 key of 3. Inputs of any other length pass through unchanged.
    char[] ca = str.toCharArray();
    if (ca.length == 1) {
      ca[0] ^= (0x17);
    }
    return ca;
  }

  /**
   * Alias that returns the same result as getCurrentDateString, including its context handling.
   */
  public static WDChaine getToday() {
    return getCurrentDateString();
  }

  /**
   * Converts any input with TextFormat.toTime, without the empty-text or length checks that
   * formatDate makes, then formats it with the codepage formatter.
   */
  public static WDChaine formatTime(final WDObjet wdObjet, String string) {
    WDChaine wdChaine = null;
    WDContexte contexte = ContextManager.enter(strings[5]);
    try {
      WDHeure wdHeure = TextFormat.toTime(wdObjet);
      wdChaine = new WDChaine(fr.pcsoft.wdjava.core.codepage.DateFormatter.formatTime(wdHeure, string));
    } finally {
      contexte.release();
    }
    return wdChaine;
  }

  /**
   * Same pattern as getCurrentDateString, but for the current time.
   */
  public static WDChaine getCurrentTimeString() {
    WDChaine wdChaine = null;
    WDContexte contexte = ContextManager.enter(strings[44]);
    try {
      wdChaine = ObjectAllocator.allocateChaine(fr.pcsoft.wdjava.core.codepage.DateFormatter.getCurrentTimeString());
    } finally {
      contexte.release();
    }
    return wdChaine;
  }
}
