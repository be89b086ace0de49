/*
 * Puts a space before characters 3, 6 and 9 only, so at most four groups appear and everything
 * past the twelfth character joins the last: "1234567890123" becomes "123 456 789 0123".
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

final class GroupByThreeLimitedMask implements MaskFilter
{
  final MaskedEditor	owner;
  
  GroupByThreeLimitedMask (MaskedEditor maskedEditor)
  {
    owner = maskedEditor;
  }

  @Override
  public final String format(String string, int cursorPosition, EditField editField)
  {
    int length = string.length();
    StringBuffer stringBuffer = new StringBuffer(length + 3);
    int count = 0;
    for (int i = 0; i < length; ++i)
    {
      char c = string.charAt(i);
      if (count > 0 && count % 3 == 0 && count <= 9)
      {
        stringBuffer.append(' ');
      }
      stringBuffer.append(c);
      ++count;
    }
    return stringBuffer.toString();
  }
}
