package fr.pcsoft.wdjava.core.codepage;

import java.util.Arrays;

public final class FloatList implements Cloneable {
  public int _start = 0;
  public int _end = -1;
  public float _defaultValue = 0;
  public float[] _values = new float[Math.max(4, 8)];
  
  public FloatList() {
    if ( _defaultValue != 0 ) {
      Arrays.fill(_values, 0, _values.length, _defaultValue );}
    }
  
  public final float getValue(int indice) {
    try
    {
      /* Si l'indice est invalide, on lance une exception */
      if (indice < 0 || indice >= size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      throw e;
    }
    return _values[_start + indice];
  }
  
  private final static String TEXT = new String(decode("")).intern();

  private final static char[] decode(String chaine){
    char _caracteres[] = chaine.toCharArray();
    if ( _caracteres.length == 1 ){
      _caracteres[0] = (char)(_caracteres[0] ^ '\u0004');
    }
    for ( int i = 0 ; i < _caracteres.length ; i++ ){
      switch(i % 5){
        case 0:{  _caracteres[i] = (char)(_caracteres[i] ^ 'Z');  } break;
        case 1:{  _caracteres[i] = (char)(_caracteres[i] ^ 'u');  } break;
        case 2:{  _caracteres[i] = (char)(_caracteres[i] ^ '6');  } break;
        case 3:{  _caracteres[i] = (char)(_caracteres[i] ^ 'f');  } break;
        default:{ _caracteres[i] = (char)(_caracteres[i] ^ '\u0004');  }} }
    return _caracteres;
  }
  
  public final int size() {
    return _end - _start + 1;
  }

}
