/*
 * Reads the default locale's grouping and decimal separators once, when the class loads, into
 * public static chars.
 */
package fr.pcsoft.wdjava.core.codepage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class NumberSeparators {

  public static char groupingSeparator = 0;
  public static char decimalSeparator = 0;
  
  static {
    DecimalFormatSymbols _symboles = new DecimalFormat().getDecimalFormatSymbols();
    groupingSeparator = _symboles.getGroupingSeparator();
    // A no-break space (160) is replaced by a plain space (32).
    if ( groupingSeparator == 160){
      groupingSeparator = 32;}
    decimalSeparator = _symboles.getDecimalSeparator();
  }
 
}
