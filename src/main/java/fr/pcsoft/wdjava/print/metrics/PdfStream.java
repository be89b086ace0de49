/*
 * Output stream for PDF writing that counts every byte it accepts, so PdfDocument can record
 * object offsets and the cross-reference position. Helpers encode strings in one fixed encoding,
 * write dictionary brackets and newline-ended lines, and deflate text. Checked I/O exceptions from
 * these helpers are rethrown without being declared.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.TextFormat;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

final class PdfStream extends BufferedOutputStream
{
  /**
   * Character encoding used by every string conversion in this class, including compress.
   */
  private static final String encoding;

  // Decodes the obfuscated constant
  static
  {
    char[] chars = "".toCharArray();
    if (chars.length == 1)
    {
      chars[0] ^= 0x5e;
    }
    for (int i = 0; i < chars.length; i++)
    {
      int mask;
      switch (i % 5)
      {
        case 0:
          mask = 68;
          break;
        case 1:
          mask = 33;
          break;
        case 2:
          mask = 18;
          break;
        case 3:
          mask = 39;
          break;
        default:
          mask = 94;
          break;
      }
      chars[i] = (char) (mask ^ chars[i]);
    }
    encoding = new String(chars).intern();
  }

  /**
   * Counts bytes accepted, including those still buffered, so the count matches the file position
   * once everything is flushed.
   */
  int bytesWritten = 0;

  public PdfStream(OutputStream out)
  {
    super(out);
  }

  @Override
  public final synchronized void write(int b)
  {
    try
    {
      // Counted only after the write succeeds, so a failed byte does not shift later offsets.
      super.write(b);
      bytesWritten++;
    }
    catch (Throwable ex)
    {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public final synchronized void write(byte[] b, int off, int len) throws IOException
  {
    // write(byte[]) reaches this method through FilterOutputStream, so whole-array writes are
    // counted as well.
    super.write(b, off, len);
    bytesWritten += len;
  }

  public static void flushAll()
  {
  }

  /**
   * Encodes the text, then deflates it in zlib format into a separate buffer; none of these bytes
   * touch this stream or its counter.
   */
  public static byte[] compress(String s)
  {
    try
    {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      DeflaterOutputStream deflater = null;
      try
      {
        deflater = new DeflaterOutputStream(os);
        deflater.write(TextFormat.toBytes(s, encoding));
        deflater.finish();
      }
      finally
      {
          if ( deflater != null)
          {
              deflater.close();
          }
      }
      return os.toByteArray();
    }
    catch (Throwable ex)
    {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Writes the parts back to back, then a single line feed.
   */
  public final void writeLine(String...labels)
  {
    try
    {
      for (String label : labels)
      {
        write(TextFormat.toBytes(label,encoding));
      }
      write(10);
    }
    catch (Throwable ex)
    {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Writes "<<" followed by a line feed.
   */
  public final void beginDict()
  {
    write(60);
    write(60);
    write(10);
  }

  public final void writeString(String s)
  {
    try
    {
      write(TextFormat.toBytes(s,encoding));
    }
    catch (Throwable ex)
    {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Writes ">>" followed by a line feed.
   */
  public final void endDict()
  {
    write(62);
    write(62);
    write(10);
  }

  public final void writeStringLine(String s)
  {
    try
    {
      write(TextFormat.toBytes(s,encoding));
      write(10);
    }
    catch (Throwable ex)
    {
      throw sneakyThrow(ex);
    }
  }

  /** A dictionary entry on its own line: the key (a hidden keyword, blank) then the value. */
  public final void writeKeyValue(String key, String value)
  {
    writeLine(key, " ", value);
  }

  /**
   * The empty array adds no bytes, so only one line feed is written and counted.
   */
  public final void writeNewLine() throws IOException
  {
    write(new byte[]{});
    write(10);
  }

  public final void writeBlankLine() throws IOException
  {
    write(new byte[]{});
    write(10);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
