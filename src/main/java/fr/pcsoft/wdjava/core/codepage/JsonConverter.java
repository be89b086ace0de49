/*
 * Converts between values taken from org.json and the runtime's WDObjet types. fromJsonValue first
 * tests JSON null and the two boxed Booleans by identity, then picks an allocator by numeric type,
 * and wraps anything else as a WDChaineA built from its toString. toStringValue goes the other
 * way: binary memo content is decoded with TextFormat.decodeBytes and table entry 0, and other
 * values use getString. Two table entries are decoded once at class load.
 */
package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDValue;

import org.json.JSONObject;

public final class JsonConverter
{

  private static final String[] strings = {decodeString(prepareChars("")), decodeString(prepareChars(""))};
  /**
   * Exposes JSONObject.NULL so callers can test for it by identity, as fromJsonValue does.
   */
  public static final Object jsonNull = JSONObject.NULL;

  public static final WDObjet fromJsonValue(Object value)
  {
    if (value == JSONObject.NULL)
      return WDObjet.NULL;
    // The comparison is by identity with Boolean.TRUE and Boolean.FALSE, so a Boolean instance
    // that is neither of these falls through to the string branch.
    if (value == Boolean.TRUE)
      return ObjectAllocator.allocateBoolean(true);
    if (value == Boolean.FALSE)
      return ObjectAllocator.allocateBoolean(false);
    WDValue v;
    // Integer and Long keep their exact width; any other Number, such as a Double or a BigDecimal,
    // becomes a double.
    if ((value instanceof Number))
    {
      if ((value instanceof Integer))
        return ObjectAllocator.allocateInt((Integer)value);
      if ((value instanceof Long))
        return ObjectAllocator.allocateLong(((Long)value).longValue());
      v = ObjectAllocator.allocateDouble(((Number)value).doubleValue());
    }
    else
    {
      // Strings and every other non-number object are wrapped through toString, together with
      // table entry 1.
      v = new WDChaineA(value.toString(), strings[1]);
    }
    return v;
  }

  public static final String toStringValue(WDObjet value)
  {
    String result;
    if (value.isMemoBinaire())
    {
      byte[] bytes = value.getDonneeBinaire();
      result = TextFormat.decodeBytes(bytes, strings[0]);
    }
    else
    {
      result = value.getString();
    }
    return result;
  }

  // XOR-decodes a string table entry with a 5-character rotating key
  private static String decodeString(char[] chars)
  {
    // The key depends on the position modulo 5; positions 0 to 3 use their own case key, and
    // position 4 uses the default '\034'.
    char key;
    int i = 0;
    int length = chars.length;
    while (length > i)
    {
      int position = i % 5;
      char current = chars[i];
      switch (position)
      {
      default:
        key = '\034';
        break;
      case 0:
        key = '/';
        break;
      case 1:
        key = '4';
        break;
      case 2:
        key = '\006';
        break;
      case 3:
        key = 'k';
      }
      int next = i + 1;
      int decoded = key ^ current;
      chars[i] = (char)decoded;
      i = next;
    }
    return new String(chars).intern();
  }

  /**
   * Only a one-character input is XORed with 0x1C before decoding.
   */
  private static char[] prepareChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length == 1)
      chars[0] = ((char)(0x1C ^ chars[0]));
    return chars;
  }
}
