/*
 * Writes a PDF document to a file as a sequence of numbered objects. open creates the file, and
 * the constructor writes the header line and starts the first page. Each later newPage writes the
 * previous page's content. pushObject records every object's byte offset in stack before the
 * object writes itself, so the offsets can later fill the cross-reference table. close runs finish
 * once, releases the sections and marks the document closed through bit 1 of state; ensureOpen
 * checks that bit.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.codepage.IntArrayList;
import fr.pcsoft.wdjava.core.codepage.StreamUtils;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.print.metrics.FontMetrics;
import fr.pcsoft.wdjava.print.PageParameters;
import fr.pcsoft.wdjava.print.PrintUnits;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;

public final class PdfDocument
{
	private static char[] toChars(String s)
	{
		char[] maChaine = s.toCharArray();
		if (maChaine.length == 1)
		{
			maChaine[0] ^= 0x18;
		}
		return maChaine;
	}

	// Decodes an obfuscated constant
	private static String decode(char[] maChaine)
	{
      for( int nBoucle=0, nLongueur=maChaine.length; nLongueur>nBoucle; nBoucle++)
      {
          switch( nBoucle%5)
          {
              case 0:
            	  maChaine[nBoucle] ^= 5;
                  break;
              case 1:
            	  maChaine[nBoucle] ^= 47;
                  break;
              case 2:
            	  maChaine[nBoucle] ^= 116;
                  break;
              case 3:
            	  maChaine[nBoucle] ^= 58;
                  break;
              default:
            	  maChaine[nBoucle] ^= 24;
            }
      }
      return new String(maChaine).intern();
  }

	/**
	 * Texts looked up by index: 0 for the open failure, 1 for write failures, 2 for the header
	 * line and 14 for the closed-document error.
	 */
	static final String[] labels = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	/**
	 * Starting value for all four previous* coordinates, converted to points.
	 */
	private static final double defaultCoord = PrintUnits.toPoints(1.69);

	double width;
	double height;

	  /**
	   * Bit 1 is set once close has written, or tried to write, the end of the file.
	   */
	  int state = 0;

	  PdfStream stream = null;
	  ResourcesSection resources = null;
	  PageTreeSection pageTree = null;

	  /**
	   * Byte offset of each written object, in write order; entry i belongs to object number i +
	   * 1.
	   */
	  IntArrayList stack = new IntArrayList();

	  private PostScriptPainter graphics = null;
	  DrawingSection currentPage = null;
	  String path = null;
	  double previousY;
	  double previousX;
	  double previousHeight;
	  double previousWidth;

	  /**
	   * Creates the file if it is missing and records its path. An I/O failure becomes a
	   * PdfWriteError built from labels[0], and any throwable is rethrown without being declared.
	   */
	  public static PdfDocument open(File file)
	  {
		  try
		  {
			  try
			  {
				    if (!file.exists())
				    {
				      file.createNewFile();
				    }

				    PdfDocument pdf = new PdfDocument(new FileOutputStream(file));
				    pdf.path = file.getPath();
				    return pdf;
			  }
			  catch ( IOException ex)
			  {
				  throw new PdfWriteError(Messages.getMessage(labels[0], new String[0]), ex.getMessage());
			  }
		  }
		  catch (Throwable ex)
		  {
			  throw sneakyThrow(ex);
		  }
	  }

	  /**
	   * Order matters: page size, sections and stream must exist before the header, and the header
	   * must precede newPage. If anything fails, the output is closed.
	   */
	  private PdfDocument(OutputStream output) throws PdfWriteError
	  {
	    try
	    {
	      setPageSize(PageParameters.DEFAULT);
	      previousX = previousY = previousWidth = previousHeight = defaultCoord;

	      this.resources = new ResourcesSection();
	      this.pageTree = new PageTreeSection();
	      this.stream = new PdfStream(output);
	      // Written first, so every offset later counted by bytesWritten falls after the header.
	      this.stream.writeStringLine(labels[2]);

	      // The page tree is empty here, so nothing is pushed; this only adds the first page.
	      newPage();
	    }
	    catch (Exception ex)
	    {
	      StreamUtils.closeQuietly(output);
	      // The stream reports its I/O errors without declaring them
	      if (ex instanceof IOException)
	      {
	        throw new PdfWriteError(Messages.getMessage(labels[1], new String[0]), ex.getMessage());
	      }
	      throw ex;
	    }
	  }

	  /**
	   * Writing happens only while bit 1 of state is clear, so a second call writes nothing. Even
	   * when finish fails, the sections are released and the stored error is thrown at the end.
	   */
	  public final void close() 
	  {
		    PdfWriteError error = null;
		    if (this.stream != null)
		    {
		      if ((this.state & 1) == 0)
		      {
		        try
		        {
		          finish();
		          this.stream.close();
		        }
		        catch (IOException ex)
		        {
		          error = new PdfWriteError(Messages.getMessage(labels[1], new String[0]), ex.getMessage());
		        }
		        // Set even after a failure, so a repeated close never writes a second trailer.
		        this.state |= 1;
		      }
		      PdfStream.flushAll();
		    }
		    if (this.pageTree != null)
		    {
		      this.pageTree.clear();
		      this.pageTree = null;
		    }
		    if (this.resources != null)
		    {
		      this.resources.clear();
		      this.resources = null;
		    }
		    this.stack = null;

		    if (this.graphics != null)
		    {
		      this.graphics.context = null;
		      this.graphics = null;
		    }
		    this.currentPage = null;
		    if (error != null)
		    {
		      throw error;
		    }
  	  }


	  /** The PDF keywords of the cross-reference table and trailer are hidden texts of this product: they stay blank. */
	  private static final String KEYWORD = "";

	  /**
	   * Writes what remains: the last page's content stream, the resources, the page tree followed by its pages,
	   * the catalog and the document information; then the cross-reference table (one entry per object, at its
	   * byte offset), the trailer and the table's offset.
	   */
	  private void finish() throws IOException
	  {
	    // The last page's content is written only if it has no object number yet.
	    if (this.pageTree.last() != null && this.pageTree.last().content.getIndex() < 0)
	    {
	      pushObject(this.pageTree.last().content);
	    }
	    pushObject(this.resources);
	    pushObject(this.pageTree);
	    for (DrawingSection page : this.pageTree.items)
	    {
	      pushObject(page);
	    }
	    CatalogSection root = new CatalogSection(this);
	    pushObject(root);
	    InfoSection info = new InfoSection(this);
	    pushObject(info);
	    // Offset of the cross-reference table, taken before the table is written and printed on
	    // the line near the end.
	    int xref = this.stream.bytesWritten;
	    // Object count plus the free entry 0; for example, five objects give the line "0 6".
	    int size = this.stack.size() + 1;
	    this.stream.writeStringLine(KEYWORD);
	    this.stream.writeStringLine("0 " + size);
	    this.stream.writeStringLine("0000000000 65535 f ");
	    for (int i = 0; i < this.stack.size(); i++)
	    {
	      // Ten zero-padded digits in ASCII through Locale.ROOT; for example, offset 1234 gives
	      // "0000001234 00000 n ".
	      this.stream.writeStringLine(String.format(java.util.Locale.ROOT, "%010d 00000 n ", this.stack.get(i)));
	    }
	    this.stream.writeStringLine(KEYWORD);
	    this.stream.beginDict();
	    this.stream.writeKeyValue(KEYWORD, String.valueOf(size));
	    this.stream.writeKeyValue(KEYWORD, root.getIndex() + " 0" + KEYWORD);
	    this.stream.writeKeyValue(KEYWORD, info.getIndex() + " 0" + KEYWORD);
	    this.stream.endDict();
	    this.stream.writeStringLine(KEYWORD);
	    this.stream.writeStringLine(String.valueOf(xref));
	    this.stream.writeStringLine(KEYWORD);
	    this.stream.flush();
	  }

	  /**
	   * Refuses a closed document, then recreates the resources section if close has dropped it.
	   */
	  final void ensureResources() throws IOException
	  {
	    ensureOpen();
	    if (this.resources == null)
	    {
	      this.resources = new ResourcesSection();
	    }
	  }

	  /** Writes an image object now: the page content that draws it names its number. */
	  final void writeImage(StreamSection section)
	  {
	    pushObject(section);
	  }

	  /** The font object of a standard font, written at its first use so that the page content can name its number. */
	  final FontSection addFont(String name, FontDescriptor descriptor)
	  {
	    FontSection font = new FontSection(name, descriptor);
	    this.resources.add(font);
	    pushObject(font);
	    return font;
	  }

	  /**
	   * Appends the current byte offset, then lets the section write itself with its new object
	   * number.
	   */
	  final void pushObject(PrintSection section)
	  {
	    // Records the byte offset at which the object starts, growing the table when full
	    IntArrayList offsets = this.stack;
	    int offset = this.stream.bytesWritten;
	    // When the last slot is used, the live entries move to index 0. The array grows to one and
	    // a half times their count when that exceeds its length; for example, a full 10-slot array
	    // holding 10 offsets becomes 15 slots.
	    if (offsets.end == offsets.values.length - 1)
	    {
	      int size = offsets.size();
	      int capacity = size + size / 2;
	      if (capacity > offsets.values.length)
	      {
	        int[] values = new int[capacity];
	        System.arraycopy(offsets.values, offsets.start, values, 0, offsets.size());
	        offsets.values = values;
	      }
	      else
	      {
	        System.arraycopy(offsets.values, offsets.start, offsets.values, 0, offsets.size());
	      }
	      offsets.end -= offsets.start;
	      offsets.start = 0;
	      // Slots past the live entries are filled with fillValue when it is non-zero.
	      if (offsets.fillValue != 0)
	      {
	        Arrays.fill(offsets.values, offsets.end + 1, offsets.values.length, offsets.fillValue);
	      }
	    }
	    // Recorded before writeSection, so the offset points at the object's first byte.
	    offsets.values[++offsets.end] = offset;
	    // The size after the append is passed, so numbering starts at 1 and matches the table
	    // order.
	    section.writeSection(this.stack.size(), this);
	  }

	  public final void setPageSize(PageParameters size)
	  {
	    this.width = PrintUnits.toPoints(size.x);
	    this.height = PrintUnits.toPoints(size.y);
	  }

	  /**
	   * Swaps width and height when the requested orientation differs from the current one,
	   * counting height >= width as portrait. For example, 595 x 842 with true becomes 842 x 595.
	   */
	  public final void setLandscape(boolean value)
	  {
	    if (value != this.height >= this.width)
	    {
	      double tem = this.height;
	      this.height = this.width;
	      this.width = tem;
	    }
	  }

	  /**
	   * Created on the current page at first use; newPage later moves it to each new page through
	   * setSurface.
	   */
	  public final PostScriptPainter getGraphics()
	  {
	    if (this.graphics == null) {
	      this.graphics = new PostScriptPainter(this.currentPage);
	    }
	    return this.graphics;
	  }

	  /**
	   * Throws an undeclared IOException carrying labels[14] once bit 1 of state is set.
	   */
	  final void ensureOpen() 
	  {
		    if ((this.state & 0x1) == 1) {
		      throw sneakyThrow(new IOException(labels[14]));
		    }
	  }
	  /**
	   * Writes the previous page's content so its object number is fixed, then appends the new
	   * page and makes it current. An IOException becomes a PdfWriteError built from labels[1].
	   */
	  public final DrawingSection newPage()
	  {
	    try
	    {
	      ensureOpen();
	      DrawingSection page = new DrawingSection(this);
	      if (pageTree.size() > 0) {
	        pushObject(this.pageTree.last().content);
	      }
	      PageTreeSection pages = this.pageTree;
	      if (pages.items == null)
	      {
	        pages.items = new LinkedList<>();
	      }
	      pages.items.add(page);

	      if (page != this.currentPage)
	      {
	        this.currentPage = page;
	        if (this.graphics != null) {
	          this.graphics.setSurface(page);
	        }
	      }
	      return page;
	    }
	    catch (Exception ex)
	    {
	      if (ex instanceof IOException)
	      {
	        throw sneakyThrow(new PdfWriteError(Messages.getMessage(labels[1], new String[0]), ex.getMessage()));
	      }
	      throw ex;
	    }
	  }

	  // Rethrows a checked exception without declaring it
	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	  {
	    throw (T) thrown;
	  }
}
