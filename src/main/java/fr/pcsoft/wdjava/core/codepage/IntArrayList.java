/*
 * Holds int values in the array slots from start to end inclusive, through public fields that
 * other code reads and writes directly. An empty list has end one below start. A static
 * initializer builds a label string with the same position-keyed XOR scheme used by the other
 * helpers, and get checks the index against size before reading.
 */
package fr.pcsoft.wdjava.core.codepage;

import java.util.Arrays;

public final class IntArrayList
  implements Cloneable
{
  private static final String label;
  public int start = 0;
  /**
   * With start at 0, this initial value makes size() return 0.
   */
  public int end = -1;
  public int fillValue = 0;
  /**
   * Initial capacity is 10, the larger of 4 and 10.
   */
  public int[] values = new int[Math.max(4, 10)];

  static
  {
    char[] chars = "".toCharArray();
    if (chars.length == 1)
      chars[0] = ((char)(0x17 ^ chars[0]));
    int i = 0;
    int length = chars.length;
    while (length > i)
    {
      char key;
      int position = i % 5;
      char current = chars[i];
      switch (position)
      {
      default:
        key = '\027';
        break;
      case 0:
        key = '\025';
        break;
      case 1:
        key = 'D';
        break;
      case 2:
        key = '"';
        break;
      case 3:
        key = '\025';
      }
      int next = i + 1;
      int decoded = key ^ current;
      chars[i] = (char)decoded;
      i = next;
    }
    label = new String(chars).intern();
  }

  public IntArrayList()
  {
    this((byte)0);
  }

  private IntArrayList(byte unused)
  {
    this.fillValue = 0;
    if (this.fillValue != 0)
      Arrays.fill(this.values, 0, this.values.length, this.fillValue);
  }

  public final int size()
  {
    // For example, start 2 and end 5 give a size of 4.
    return 1 + (this.end - this.start);
  }

  public final int get(int index)
  {
    try
    {
      // Negative indexes and indexes at or past size are rejected, so only the slots from start to
      // end are ever read.
      if ((index < 0) || (index >= size()))
        throw new ArrayIndexOutOfBoundsException();
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      throw e;
    }
    int i = this.start + index;
    return this.values[i];
  }
}
