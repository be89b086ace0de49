package fr.pcsoft.wdjava.core.codepage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Base64Decoder 
{
  
  public static byte[] decodeBase64(byte[] encodedBuffer)
  {
    byte[] decodedBuffer; 
  
    final ByteArrayInputStream in = new ByteArrayInputStream(encodedBuffer);
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    try
    {
      final byte[]  aux = new byte[512];
      final byte[]  codes = new byte[4];
      int    codesCount = 0;

      // there may be CR+LF delimiters to strip off, here
      // we disregard them all and only write a a continuous strip
      // of bytes.
      while(true)
      {
        final int len = in.read(aux);
       
        if(len <= 0)
          break;
  
        for(int ix = 0; ix < len; ++ix)
        {
          byte code = -1;
          final byte value = aux[ix];
          
          if(value >= 'A' && value <= 'Z')
            code = (byte)(value - 'A');
          
          else if(value >= 'a' && value <= 'z')
          {
            code = (byte)(value - 'a');
            code += 26;
          }
          else if(value >= '0' && value <= '9')
          {
            code = (byte)(value - '0');
            code += 52;
          }
          else
          {
            switch(value)
            {
              case '+':
                code = 62;
                break;
              case '/':
                code = 63;
                break; 
              case '=':
                code = 65;
                break;
            }
          }
          if(code >= 0)
          {
            codes[codesCount++] = code;
            if(codesCount == 4)
            {
              if(codes[2] == 65)
              {
                // means everything else is lost
                out.write(decodeFirstByte(codes));
                return out.toByteArray();
              }
              else if(codes[3] == 65)
              {
                // means only two bytes are there.
                out.write(decodeFirstByte(codes));
                out.write(decodeSecondByte(codes));
                return out.toByteArray();
              }
              else
              {
                out.write(decodeFirstByte(codes));
                out.write(decodeSecondByte(codes));
                out.write(decodeThirdByte(codes));
                codesCount = 0;
              }
            }
          }
        }
      }
  
      if(codesCount != 0)
        throw new IOException(ERROR_MESSAGE);
        
      out.flush();
      // resize array
      decodedBuffer = out.toByteArray();
    }
    catch(IOException ex){
      throw sneakyThrow(ex);
    }
    finally
    {
      try
      {
        in.close();
        out.close();
      }
      catch(IOException ex)
      {
        throw sneakyThrow(ex);
      }
    }
    return decodedBuffer;
  }

  private static final int decodeFirstByte(byte[] codes)
  {
    int mask = (codes[0] & 63) << 2;
    mask |= (codes[1] & 48) >>> 4;
    return mask;
  }

  private static final int decodeSecondByte(byte[] codes)
  {
    int mask = (codes[1] & 15) << 4;
    mask |= (codes[2] & 60) >>> 2;
    return mask;
  }

  private static final int decodeThirdByte(byte[] codes)
  {
    int mask = (codes[2] & 3) << 6;
    mask |= codes[3] & 63;
    return mask;
  }

  /* Relance l'exception sans avoir à la déclarer */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
  
  private final static char[] decode(String chaine){
    char _caracteres[] = chaine.toCharArray();
    if ( _caracteres.length == 1 ){
      _caracteres[0] = (char)(_caracteres[0] ^ 'R');
    }
    for ( int i = 0 ; i < _caracteres.length ; i++ ){
      switch(i % 5){
        case 0:{  _caracteres[i] = (char)(_caracteres[i] ^ '\u000f');  } break;
        case 1:{  _caracteres[i] = (char)(_caracteres[i] ^ '\u0016');  } break;
        case 2:{  _caracteres[i] = (char)(_caracteres[i] ^ 'd');  } break;
        case 3:{  _caracteres[i] = (char)(_caracteres[i] ^ 'Q');  } break;
        default:{ _caracteres[i] = (char)(_caracteres[i] ^ 'R');  }} }
    return _caracteres;
  }

  private final static String ERROR_MESSAGE = new String(decode("")).intern();

}
