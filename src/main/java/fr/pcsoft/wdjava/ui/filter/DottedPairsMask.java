/*
 * Rebuilds the whole text as dot-separated pairs of its digits and drops every other character.
 * With an odd digit count, the first digit stands alone.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

final class DottedPairsMask implements MaskFilter
{
	
	final MaskedEditor	owner;
	
	DottedPairsMask (MaskedEditor maskedEditor)
	{
		owner = maskedEditor;
	}

  @Override
  public final String format(String string, int cursorPosition, EditField editField)
  {
    String formatted = string;
    // Empty text is returned as is; non-empty text with no digits becomes empty.
    if (!string.equals(""))
    {
      StringBuffer stringBuffer = new StringBuffer();
      int length = string.length();
      StringBuffer digits = new StringBuffer();
      for (int i = 0; i < length; ++i)
      {
        char c = string.charAt(i);
        if (! Character.isDigit(c))
          continue;
        digits.append(c);
      }
      int digitCount = digits.length();
      int index=0;
      // Example: "12345" has 5 digits, so "1." comes first, then "23.45", giving "1.23.45"; a lone
      // "7" gets no dot.
      if (digitCount % 2 != 0)
      {
        stringBuffer.append(digits.charAt(0));
        if (digitCount > 1)
        {
          stringBuffer.append('.');
        }
        index = 1;
      }
      // index and digitCount differ by an even number here, so index + 1 stays in range.
      while (index < digitCount)
      {
        stringBuffer.append(digits.charAt(index));
        stringBuffer.append(digits.charAt(index + 1));
        if (index + 2 < digitCount)
        {
          stringBuffer.append('.');
        }
        index+=2;
      }
      formatted = stringBuffer.toString();
    }
    return formatted;
  }
}
