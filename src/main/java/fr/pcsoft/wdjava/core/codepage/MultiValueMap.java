/*
 * Groups values under keys: each key owns an ArrayList, and the lists are kept in a LinkedHashMap,
 * so iteration follows the order in which keys were first added. addValue creates lists on demand
 * through getOrCreate, and removeAll drops a key together with its list. Equality, hashing,
 * iteration and toString all delegate to the backing map.
 */
package fr.pcsoft.wdjava.core.codepage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiValueMap<K, V>
  implements Iterable<Map.Entry<K, List<V>>>
{
  public final Map<K, List<V>> map = new LinkedHashMap<>();

  public final List<V> removeAll(K key)
  {
    return this.map.remove(key);
  }

  /**
   * With create false, a missing key returns null rather than an empty list; with create true, the
   * new list is stored before it is returned, so values added to it are visible through the map.
   */
  public final List<V> getOrCreate(K key, boolean create)
  {
    List<V> list = this.map.get(key);
    if ((list == null) && (create))
    {
      list = new ArrayList<>();
      this.map.put(key, list);
    }
    return list;
  }

  public final void addValue(K key, V value)
  {
    getOrCreate(key, true).add(value);
  }

  public final boolean equals(Object other)
  {
    boolean equal = false;
    if (this == other)
    {
      equal = true;
    }
    else if ((other != null) && (getClass() == other.getClass()))
    {
      MultiValueMap otherMap = (MultiValueMap)other;
      // Map equality ignores key order but List equality does not, so two instances are equal when
      // each key holds the same values in the same order.
      equal = this.map.equals(otherMap.map);
    }
    return equal;
  }

  public final int hashCode()
  {
    return this.map.hashCode();
  }

  public final Iterator<Map.Entry<K, List<V>>> iterator()
  {
    return this.map.entrySet().iterator();
  }

  public final String toString()
  {
    return this.map.toString();
  }
}
