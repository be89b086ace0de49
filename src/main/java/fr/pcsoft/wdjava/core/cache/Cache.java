/*
 * Generic key-value cache contract with lookup, insertion, removal and clearing of entries.
 */
package fr.pcsoft.wdjava.core.cache;

public abstract interface Cache<C, V>
{
  public abstract V get(C key);
  public abstract V put(C key, V value);
  public abstract void clear();
  public abstract V remove(C key);
}
