/*
 * For algo 0: returns StringUtils.encode of the input, using no key.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.codepage.StringUtils;

final class PlainCipher extends BaseCipher
{

  @Override
  public final byte[] transform(byte[] input) {
    return StringUtils.encode(input);
  }
}
