/*
 * Keeps a growable list of longs in the window _start.._end of _values, with size() derived from
 * those two indexes. getValue checks the index against size() and then offsets it by _start. add
 * appends after _end and, once _end reaches the last slot, first moves the live window back to
 * slot 0, in a larger array if needed.
 */
package fr.pcsoft.wdjava.core.codepage;

import java.util.Arrays;

public final class LongList implements Cloneable {
  public int      _start        = 0;
  /**
   * Index of the last used slot; -1 with _start at 0 gives size() 0.
   */
  int      _end          = -1;
  long     _defaultValue = 0;
  public long[] _values;
  
  public LongList(int capacity) {
    // The capacity is never below 4, so a requested 0 or 2 still allocates 4 slots.
    _values = new long[Math.max(4, capacity)];
    if ( _defaultValue != 0 ) {
      Arrays.fill(_values, 0, _values.length, _defaultValue );}
    }

  public final int size() {
    return _end - _start + 1;
  }

  public final long getValue(int indice) {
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

  public final void add(long e) {
    try
    {
      if ( _end == _values.length-1 ){
        int oldSize = size();
        // The new length is 1.5 times the live size. A full array of 4 from _start 0 gives 4 + 2 =
        // 6, so it grows. With _start 2 and _end 3, size 2 gives 3, so the data is shifted in
        // place.
        int newLength = oldSize + (oldSize/2);
        if ( newLength > _values.length ) {
          long values[] = new long[newLength];
          System.arraycopy(_values, _start, values, 0, size());
          _values = values;
        }
        else {
          System.arraycopy(_values, _start, _values, 0, size());}
        try
        {
          // Rebases _end on the copied window: _start 2 and _end 3 become 0 and 1.
          _end -= (_start);
          _start = 0;
          // Remplissage automatique avec la valeur par défaut si une valeur par défaut a été spécifiée
          if ( _defaultValue != 0 ) {
            Arrays.fill(_values, _end+1, _values.length, _defaultValue );}
          }
        catch(ArrayIndexOutOfBoundsException ex)
        {
          throw ex;
        }
      }
    }
    catch(ArrayIndexOutOfBoundsException ex)
    {
      throw ex;
    }
    _values[++_end] = e;
  }
  
  private final static char[] decode(String chaine){
    char _caracteres[] = chaine.toCharArray();
    if ( _caracteres.length == 1 ){
      _caracteres[0] = (char)(_caracteres[0] ^ '7');
    }
    for ( int i = 0 ; i < _caracteres.length ; i++ ){
      switch(i % 5){
        case 0:{  _caracteres[i] = (char)(_caracteres[i] ^ '\u001e');  } break;
        case 1:{  _caracteres[i] = (char)(_caracteres[i] ^ 'e');  } break;
        case 2:{  _caracteres[i] = (char)(_caracteres[i] ^ '0');  } break;
        case 3:{  _caracteres[i] = (char)(_caracteres[i] ^ 'B');  } break;
        default:{ _caracteres[i] = (char)(_caracteres[i] ^ '\u0037');  }} }
    return _caracteres;
  }
  
  private final static String TEXT = new String(decode("")).intern();

}
