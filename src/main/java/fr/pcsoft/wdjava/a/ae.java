/*
 * Holds one private string constant and declares nothing else. The static block computes the
 * constant once, when the class loads.
 */
package fr.pcsoft.wdjava.a;

public class ae {
	
	private final static String a;
	
	// XOR-decodes an obfuscated literal with a five-value rolling key
	static {
		char[] keyData = "".toCharArray();
		// A one-character input is XORed with 'y' here and again with 'N' as the position-0 key in
		// the loop.
		if (keyData.length == 1) {
      keyData[0] ^= 'y';
    }
		
		int i = 0;
    int length = keyData.length;
    
    while (length > i) {
      char c = keyData[i];

      switch (i % 5) {
      case 0: {
        c ^= 'N';
        break;
      }
      case 1: {
        c ^= '2';
        break;
      }
      case 2: {
        c ^= 's';
        break;
      }
      case 3: {
        c ^= '\u007f';
        break;
      }
      default: {
        c ^= 'y';
        break;
      }
      }

      keyData[i] = c;

      i++;
    }
    
    a = new String(keyData).intern();
	}
	
	
}
