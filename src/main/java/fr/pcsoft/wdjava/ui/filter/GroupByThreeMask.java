/*
 * Puts a space before every third character with no limit, keeping every character whatever it is:
 * "1234567" becomes "123 456 7".
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

final class GroupByThreeMask implements MaskFilter
{
  final MaskedEditor	owner;
  
  GroupByThreeMask (MaskedEditor maskedEditor)
  {
    owner = maskedEditor;
  }

  @Override
  public final String format(String s, int cursorPosition, EditField editField)
  {
    int length = s.length();
    // length + 2 is only the starting capacity; StringBuffer grows for longer text.
    StringBuffer stringBuffer = new StringBuffer(length + 2);
    int count = 0;
    for (int index = 0; index < length; ++index)
    {
      char c = s.charAt(index);
      if (count > 0 && count % 3 == 0)
      {
        stringBuffer.append(' ');
      }
      stringBuffer.append(c);
      ++count;
    }
    return stringBuffer.toString();
  }
}
