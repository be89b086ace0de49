package fr.pcsoft.wdjava.a;

public class ListStrings extends ListFunctions {
	private final static String a;
	
	// XOR-decodes an obfuscated literal with a five-value rolling key
	static {
		char[] keyData = "".toCharArray();
    if (keyData.length == 1) {
      keyData[0] ^= '\u0013';
    }
    
    int i = 0;
    int length = keyData.length;
    
    while (length > i) {
      char c = keyData[i];

      switch (i % 5) {
        case 0: {
          c ^= 'o';
          break;
        }
        case 1: {
          c ^= '\u0007';
          break;
        }
        case 2: {
          c ^= 'X';
          break;
        }
        case 3: {
          c ^= 'u';
          break;
        }
        default: {
          c ^= '\u0013';
          break;
        }
      }

      keyData[i] = c;

      i++;
    }
    
    a = new String(keyData).intern();
	}
}
