/*
 * Static entry points for byte encryption. encrypt and decrypt use a built-in key with the same
 * algorithm, salt and 19 iterations as PbeCipher; decrypt reverses encrypt by StringUtils.decode
 * followed by decryption, and both log failures and return an empty array. crypt picks a cipher by
 * algo number 0, 1 or 2 and raises CryptException, undeclared, for bad arguments or cipher
 * failures. Empty input comes back unchanged, in crypt only after its argument checks.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class Crypt
{
  private static final String[] messages;
  private static final String defaultKey;
  static
  {
    String[] tmp = new String[10];
    defaultKey = decodeString(stringToChars(""));

    tmp[0] = decodeString(stringToChars(""));
    tmp[1] = decodeString(stringToChars(""));
    tmp[2] = decodeString(stringToChars(""));
    tmp[3] = decodeString(stringToChars(""));
    tmp[4] = decodeString(stringToChars(""));
    tmp[5] = decodeString(stringToChars(""));
    tmp[6] = decodeString(stringToChars(""));
    tmp[7] = decodeString(stringToChars(""));
    tmp[8] = decodeString(stringToChars(""));
    tmp[9] = decodeString(stringToChars(""));
    
    messages = tmp;
  }

  public static byte[] encrypt(byte[] input)
  {
    byte[] result = null;

    // Empty input is returned as the same array, without encryption.
    if (input.length != 0) {
      try
      {
        PbeCipher pbe = new PbeCipher(defaultKey);
        result = pbe.transform(input);
      }
      catch (Exception exception)
      {
        // Any exception is logged and turned into an empty array instead of being thrown.
        WDErrorLogger.reportException(messages[8], exception);
        result = new byte[0];
      }
    }
    else {
      result = input;
    }
    
    return result;
  }
  
  public static byte[] decrypt(byte[] input)
  {
    byte[] result = null;

    if (input.length != 0) {
      try {
        PbeCipher pbe = new PbeCipher(defaultKey);
        // Rebuilds the key exactly as PbeCipher.transform does, with the same password, salt and
        // 19 iterations; these must stay in step or decrypt cannot read what encrypt wrote.
        PBEKeySpec keyspec = new PBEKeySpec(pbe.password.toCharArray(), PbeCipher.salt, 19);
        SecretKey key = SecretKeyFactory.getInstance(PbeCipher.algorithm).generateSecret(keyspec); 
        // Input goes through StringUtils.decode first, mirroring the StringUtils.encode step
        // PbeCipher applies after encryption.
        byte[] decoded = StringUtils.decode(input);
        
        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec( PbeCipher.salt, 19));
        result = cipher.doFinal(decoded);
      }
      catch (Exception exception) {
        // As in encrypt, a failure is logged and yields an empty array.
        WDErrorLogger.reportException(messages[9], exception);
        result = new byte[0];
      }
    }
    else {
      result = input;
    }
    
    return result;
  }

  public static byte[] crypt(byte[] input, String password, int algo)
  {
    byte[] result = null;
    // An empty password is accepted only with algo 0, e.g. crypt(data, "", 1) throws with
    // messages[5] while crypt(data, "", 0) goes on.
    if ((!password.equals("")) || (algo == 0)) {
      // algo must be 0, 1 or 2; any other value throws with messages[4].
      if ((algo < 0) || (algo > 2))
      {
        // sneakyThrow throws by itself; the outer throw only tells the compiler this path ends.
        throw sneakyThrow(new CryptException(Messages.getMessage(messages[4], new String[0])));
      }
      
      if (input.length != 0)
      {
        BaseCipher cipher;
        // 0 selects PlainCipher, 2 PbeCipher, and 1 AesCipher.
        switch (algo) {
        case 0: 
          cipher = new PlainCipher();
          break;
        case 2: 
          if (password.equals("")) {
            cipher = null;
          } else {
            cipher = new PbeCipher(password);
          }
          break;
        case 1: 
        default: 
          if (password.equals("")) {
            cipher = null;
          } else {
            cipher = new AesCipher(password);
          }
          break; }
        
        if (cipher == null) {
          result = new byte[0];
        }
        else
        {
          try {
            result = cipher.transform(input);
          }
          catch (Exception e) {
            // Cipher failures become a CryptException that keeps only the original message.
            throw sneakyThrow(new CryptException(e.getMessage()));
          }
        }
      }
      else
      {
        result = input;
      }
      
      return result;
    }
    throw sneakyThrow(new CryptException(Messages.getMessage(messages[5], new String[0])));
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
        mask = 87;
        break;
      case 1: 
        mask = 43;
        break;
      case 2: 
        mask = 44;
        break;
      case 3: 
        mask = 28;
        break;
      case 4: 
        mask = 46;
      }
      target[index] = ((char)(current ^ mask));
    }
    return new String(chars).intern();
  }

  /**
   * A one-character input is first XORed with 0x2E; other lengths come back as their plain char
   * array.
   */
  private static char[] stringToChars(String password)
  {
    char[] chars = password.toCharArray();
    if (chars.length == 1)
    {
      int first = 0;
      char[] target = chars;
      target[first] = ((char)(target[first] ^ 0x2E));
    }

    return chars;
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

}
