/*
 * transform derives a SecretKey from the password, the shared salt and 19 iterations through a
 * SecretKeyFactory for the algorithm name built in the static block, encrypts the input, and
 * passes the result through StringUtils.encode. password, algorithm and salt are package-visible
 * so Crypt.decrypt can rebuild the same key. Any failure is rethrown undeclared by sneakyThrow, so
 * transform declares no checked exceptions.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.codepage.StringUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

final class PbeCipher
  extends BaseCipher
{
  final String password;
  static final String algorithm;
  /**
   * Shared by encryption here and decryption in Crypt; changing it makes earlier output
   * unreadable.
   */
  static final byte[] salt;
  // Decodes the obfuscated algorithm name
  static {
    char[] chars = "".toCharArray();
    // A one-character string is first XORed with 0x7F.
    if (chars.length == 1)
    {
      int first = 0;
      char[] target = chars;
      target[first] = ((char)(target[first] ^ 0x7F));
    }
    for (int i = 0; i < chars.length; i++)
    {
      int index = i; 
      char[] target = chars;
      int current = chars[index]; int position = i;
      
      int mask = 0;
      switch (position % 5)
      {
      case 0: 
      default: 
        mask = 15;
        break;
      case 1: 
        mask = 118;
        break;
      case 2: 
        mask = 121;
        break;
      case 3: 
        mask = 84;
        break;
      case 4: 
        mask = 127;
      }
      target[index] = ((char)(current ^ mask));
    }
    algorithm = new String(chars).intern();
    salt = new byte[] {};
  }

  PbeCipher(String password)
  {
    this.password = password;
  }
  
  @Override
  public final byte[] transform(byte[] input) {
    try
    {
      // The iteration count 19 appears here, in the PBEParameterSpec below and twice in
      // Crypt.decrypt, and all four must match.
      PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 19);
      
      SecretKey key = getkey(keySpec);
      // The Cipher is looked up by the generated key's algorithm name.
      Cipher cipher = Cipher.getInstance(key.getAlgorithm());
      cipher
        .init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(salt, 19));
      return StringUtils.encode(cipher.doFinal(input));
    } catch (Throwable throwable) { throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Obtains a new SecretKeyFactory for the algorithm on every call and turns the spec into a key.
   */
  private static SecretKey getkey(PBEKeySpec keyspec) throws java.security.spec.InvalidKeySpecException, java.security.NoSuchAlgorithmException
  {
    SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(algorithm);
    return keyfactory.generateSecret(keyspec);
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
