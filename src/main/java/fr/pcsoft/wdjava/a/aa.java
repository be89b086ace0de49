package fr.pcsoft.wdjava.a;

public class aa {

  private static final String[] a = {
      a(a("")),
      a(a("")),
      a(a(""))};
  
  
  private static char[] a(String s) {
    char[] value = s.toCharArray();
    if (value.length == 1) {

      value[0] ^= 'a';
    }
    
    return value;
  }
 
  // XOR-decodes an obfuscated literal with a five-value rolling key
  private static String a(char[] value) {
    char c;
    int i = 0;
    
    for (int length = value.length; length > i; i++) {
      c = value[i];
      
      switch (i % 5) {
        case 0: {
          c ^= 'G';
          break;
        }
        case 1: {
          c ^= ')';
          break;
        }
        case 2: {
          c ^= '\u0006';
          break;
        }
        case 3: {
          c ^= '^';
          break;
        }
        default: {
          c ^= 'a';
          break;
        }
      }
      
      value[i] = c;
    }
    
    return new String(value).intern();
  }
}
