/*
 * Encrypts input with a key made from at most the first 16 characters of a password, converted to
 * bytes and zero-padded when shorter than 16 bytes. The cipher comes from the algorithm name built
 * in the static block. A fresh Cipher is created and initialised on every transform call, and the
 * ciphertext passes through StringUtils.encode before being returned.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.codepage.StringUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

final class AesCipher extends BaseCipher
{
  private final String key;
  private static final  String algorithm;
  // Decodes the obfuscated algorithm name
  static 
  {
    char[] chars = "".toCharArray();
    // A one-character string is first XORed with 0x1A.
    if (chars.length == 1)
    {
      int first = 0;
      char[] target = chars;
      target[first] = ((char)(target[first] ^ 0x1A));
    }
    // Each character is XORed with a mask picked by its position modulo 5.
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
        mask = 125;
        break;
      case 1: 
        mask = 72;
        break;
      case 2: 
        mask = 70;
        break;
      case 3: 
        mask = 51;
        break;
      case 4: 
        mask = 26;
      }
      target[index] = ((char)(current ^ mask));
    }
    algorithm = new String(chars).intern();
  }


  /**
   * Passwords longer than 16 characters are cut, so two passwords sharing their first 16
   * characters give the same key.
   */
  AesCipher(String password)
  {
    if (password.length() > 16) {
      password = password.substring(0, 16);
    }
    key = password;
  }

  @Override
  public final byte[] transform(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    byte[] keyBytes = TextFormat.toBytes(key);
    // a key shorter than 16 bytes is padded with zeros to the AES length
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes.length < 16 ? Arrays.copyOf(keyBytes, 16) : keyBytes, algorithm);
    Cipher cipher = Cipher.getInstance(algorithm);
    
    // Only encryption is done here, with no parameters passed to init.
    cipher.init(Cipher.ENCRYPT_MODE, keySpec);

    byte[] result = cipher.doFinal(input);
    
    return StringUtils.encode(result);
  }
}
