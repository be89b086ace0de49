/*
 * Keeps entries in an access-ordered LinkedHashMap and tracks a running weight, the sum of sizeOf
 * over the stored values. put stores an entry and then evicts from the least recently accessed end
 * until the weight is within maxWeight. Every map access and weight change happens while holding
 * the instance lock. Subclasses can override sizeOf to weigh values differently.
 */
package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<C, V> implements Cache<C, V>
{
  /**
   * Messages for the constructor check, rejected put arguments and the weight reset in put, read
   * at indexes 0, 1 and 2 in that order.
   */
  private static final String[] errorMessages = {
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
  };
   
  private final LinkedHashMap<C, V> map;
  /**
   * Sum of sizeOf over the values in the map, kept in step with the map by put, remove and clear.
   */
  private int currentWeight = 0;
  /**
   * With the default sizeOf of 1 per value, the limit of 10485760 set in the constructor is a
   * count of entries.
   */
  private int maxWeight = 0;

  public LruCache()
  {
    WDErrorLogger.check(true, errorMessages[0]);
    
    maxWeight = 10485760;
    // Passing true makes iteration follow access order, so get moves an entry to the end and the
    // first entry is the least recently used one.
    map = new LinkedHashMap<C, V>(0, 0.75F, true);
  }
  
  /**
   * Weight of one value; the default of 1 makes the total weight equal the entry count.
   */
  public int sizeOf(V value) 
  {
    return 1;
  }
  
  @Override
  public final V get(C key)
  {
    V value = null;
    // A null key returns null without taking the lock.
    if (key != null) {
      synchronized (this) {
        value = map.get(key);
      }
    }
    
    return value;
  }
  
  @Override
  public final V put(C key, V value)
  {
    // Null keys or values leave the map unchanged; an error is reported and null returned.
    if ((key == null) || (value == null)) {
      WDErrorLogger.reportError(errorMessages[1]);
      return null;
    }

    V result;
    synchronized (this) {
      // The new value's weight is added before the replaced value's is removed, e.g. replacing a
      // weight-3 value with a weight-5 one raises the total by 2.
      currentWeight += Math.abs(sizeOf(value));
      result = map.put(key, value);
      if (result != null) {
        currentWeight -= Math.abs(sizeOf(result));
      }
    }
    
    // Evict least recently used entries until the total weight fits
    while (true) {
      // The lock is taken once per eviction step rather than for the whole loop, so other threads
      // can run between steps.
      synchronized (this) {
        // A negative total, or a nonzero total with no entries, means the weight and the map
        // disagree, so both are reset to empty.
        if (((currentWeight < 0) || ((map.isEmpty()) && (currentWeight != 0))))
        {
          WDErrorLogger.reportError(errorMessages[2]);
          currentWeight = 0;
          map.clear();
          break;
        }

        if (currentWeight <= maxWeight) {
          break;
        }

        if (!map.isEmpty())
        {
          // The first entry in access order is the least recently used, so it is evicted first.
          Map.Entry<C, V> oldestElement = map.entrySet().iterator().next();
          C oldestKey = oldestElement.getKey();
          V oldestValue = oldestElement.getValue();
          map.remove(oldestKey);
          currentWeight -= sizeOf(oldestValue);
        } else {
          break;
        }
      }
    }
    
    // Returns the value this key held before, or null if the key was new.
    return result;
  }

  @Override
  public final synchronized void clear() {
    if (map != null) {
      map.clear();
    }
    
    currentWeight = 0;
  }
  
  @Override
  public final V remove(C c) {
    V result = null;
    // A null key returns null without taking the lock.
    if (c == null) {
      return result;
    }
    
    synchronized (this) {
      result = map.remove(c);
      if (result != null) {
        currentWeight -= sizeOf(result);
      }
    }
    
    return result;
  }
  
  /**
   * XORs each character in place with a mask chosen by its position modulo 5, then returns the
   * interned string.
   */
  private static String decodeString(char[] chars)
  {
    for (int n = 0; n < chars.length; n++)
    {
      int index = n; 
      char[] target = chars;
      int current = chars[index]; int position = n;
      
      int mask = 0;
      switch (position % 5)
      {
      case 0: 
      default: 
        mask = 6;
        break;
      case 1: 
        mask = 75;
        break;
      case 2: 
        mask = 17;
        break;
      case 3: 
        mask = 84;
        break;
      case 4: 
        mask = 107;
      }
      target[index] = ((char)(current ^ mask));
    }
    return new String(chars).intern();
  }

  /**
   * A one-character input is first XORed with 0x6B; other lengths come back as their plain char
   * array.
   */
  private static char[] stringToChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length == 1)
    {
      int first = 0;
      char[] target = chars;
      target[first] = ((char)(target[first] ^ 0x6B));
    }

    return chars;
  }

}
