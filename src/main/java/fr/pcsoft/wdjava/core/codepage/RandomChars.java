/*
 * Draws random character codes from one shared Random.
 */
package fr.pcsoft.wdjava.core.codepage;

import java.util.Random;

public final class RandomChars {

    public static Random _random = new Random();
    
    /**
     * Static synchronized, so calls lock on the class and share _random one at a time.
     */
    public final static synchronized int nextCharCode(){
      // Math.abs(48 - 122) + 1 is 75, and nextInt(75) gives 0..74. Adding 48 yields a code from 48
      // through 122 inclusive.
      return _random.nextInt(Math.abs( 48 - 122 ) + 1) + 48;
    }
    
    private final static char[] decode(String chaine){
      int iMax = chaine.length();
      char _caracteres[] = chaine.toCharArray();
      // A one-character string is XORed with 'e' here and then again with '6' in the loop.
      if ( iMax == 1 ){
        _caracteres[0] = (char)(_caracteres[0] ^ 'e');
      }
      for ( int i = 0 ; i < iMax ; i++ ){
        switch(i % 5){
          case 0:{  _caracteres[i] = (char)(_caracteres[i] ^ '6');  } break;
          case 1:{  _caracteres[i] = (char)(_caracteres[i] ^ '-');  } break;
          case 2:{  _caracteres[i] = (char)(_caracteres[i] ^ '\u001c');  } break;
          case 3:{  _caracteres[i] = (char)(_caracteres[i] ^ '\u0019');  } break;
          default:{ _caracteres[i] = (char)(_caracteres[i] ^ 'e');  }} }
      return _caracteres;
    }
    
    private final static String[] TEXTS = {new String(decode("")).intern()
        ,new String(decode("")).intern()};

}
