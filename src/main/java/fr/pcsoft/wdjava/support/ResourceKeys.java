/*
 * Holds a private table of five strings built at class initialization by toChars and decode. The
 * class declares nothing else, so the table is reachable only from within this class.
 */
package fr.pcsoft.wdjava.support;

public class ResourceKeys {

   private static final String[] keys = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

   /**
    * XORs each character in place with 3, 11, 69, 121 or 88, chosen by position modulo 5; for
    * example index 5 wraps back to mask 3. The result is interned.
    */
   private static String decode(char[] chars)
   {
      int dec = 0;
      int length = chars.length;
      for (int i = 0; length > i; ++i)
      {
         char key = chars[i];
         int pass1 = i % 5;
         switch (pass1)
         {
            case 0:
               dec = 3;               break;
            case 1:
               dec = 11;               break;
            case 2:
               dec = 69;               break;
            case 3:
               dec = 121;               break;
            default:
               dec = 88;         }
         chars[i] = (char)(key ^ dec);
      }
      return new String(chars).intern();
   }

   /**
    * Flips a lone character with 'X'; inputs of other lengths are returned unchanged.
    */
   private static char[] toChars(String string)
   {
      char[] chars = string.toCharArray();
      if (1 == chars.length)
      {
         chars[0] = (char)(chars[0] ^ 'X');      }      return chars;
   }
}
