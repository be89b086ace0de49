/*
 * Exception raised by Crypt.crypt, carrying a message text.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.exception.WDException;

public final class CryptException extends WDException {

  public CryptException(String message) {
    super(message);
  }
}
