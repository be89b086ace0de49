/*
 * Holds a private table of nine strings built when the class loads, each literal passed through
 * toChars and then decode. The keys differ from those in the other classes, so the decoding cannot
 * be shared between them.
 */
package fr.pcsoft.wdjava.support;

public class StringTable
{

  /**
   * Built during static initialisation, which works because decode and toChars use no static
   * state.
   */
  private static final String[] labels = { decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),

                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ),
                                           decode( toChars( "" ) ) };

  private static String decode( char[] array )
  {
    // Each char is XORed with a key chosen by its position modulo 5: 0x26, 0x7b, 7, 0x55 and 0x3e
    // for remainders 0 to 4. For example, index 2 uses 7.
    int n = array.length;
    for( int i = 0; n > i; i++ )
    {
      char c = array[i];

      int grain;
      switch( i % 5 )
      {

      case 3:
        grain = 0x55;
        break;

      case 1:
        grain = 0x7b;
        break;

      case 0:
        grain = 0x26;
        break;

      case 2:
        grain = 7;
        break;
      default:
        grain = 0x3e;
      }
      array[i] = (char) ( c ^ grain );
    }
    // Interning lets equal decoded entries share one String instance.
    return new String( array ).intern();
  }

  private static char[] toChars( String s )
  {
    char[] array = s.toCharArray();
    if( array.length == 1 )
    {
      // Combined with decode's 0x26 at index 0, a one-char input ends up XORed with 0x26 ^ 0x3e =
      // 0x18 overall.
      array[0] ^= 0x3e;
    }
    return array;
  }



}
