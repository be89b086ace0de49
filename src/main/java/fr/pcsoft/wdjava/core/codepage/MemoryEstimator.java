/*
 * Estimates a string's size as two units per character plus a fixed 38, and 0 for null; for
 * example, 10 characters give 58.
 */
package fr.pcsoft.wdjava.core.codepage;

public final class MemoryEstimator
{
  public static long estimateStringSize(String value)
  {
    if (value == null)
      return 0L;
    return value.length() * 2 + 38;
  }
}
