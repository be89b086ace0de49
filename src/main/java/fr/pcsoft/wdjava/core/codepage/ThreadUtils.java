/*
 * Stops execution in one of two ways: by terminating the whole application, or by unwinding the
 * current thread with ThreadDeath. Three table strings are decoded at class load with the same
 * position-keyed XOR scheme as the other helpers.
 */
package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.mainthread.ContextOwner;
import fr.pcsoft.wdjava.mainthread.MainThread;

public final class ThreadUtils
{

  private static final String[] strings = {decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars(""))};

  // XOR-decodes a string table entry with a 5-character rotating key
  private static String decodeString(char[] chars)
  {
    // The key depends on the position modulo 5; position 4 uses the default '\022'.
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
        key = '\022';
        break;
      case 0:
        key = 'y';
        break;
      case 1:
        key = 'd';
        break;
      case 2:
        key = '%';
        break;
      case 3:
        key = 'n';
      }
      int next = i + 1;
      int decoded = key ^ current;
      chars[i] = (char)decoded;
      i = next;
    }
    return new String(chars).intern();
  }

  public static final void checkTermination()
  {
    Thread currentThread = Thread.currentThread();
    // outside a managed thread the whole application ends, otherwise only the current thread stops
    if (!(currentThread instanceof ContextOwner) && (MainThread.getOwner() == null))
    {
      // This branch does not throw; checkTermination returns normally once the termination call
      // returns.
      WDProjet.getInstance().terminerApplication();
    }
    else if (Thread.currentThread() == currentThread)
    {
      // ThreadDeath is an Error, so catch blocks for Exception do not stop it from unwinding the
      // thread.
      throw new ThreadDeath();
    }
  }

  /**
   * Only a one-character input is XORed with 0x12 before decoding.
   */
  private static char[] prepareChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length == 1)
      chars[0] = ((char)(0x12 ^ chars[0]));
    return chars;
  }
}
