package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.codepage.IntArrayList;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.print.metrics.PaperFormat;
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

	private static final double defaultCoord = PrintUnits.toPoints(1.69);

	double width;
	double height;

	  int state = 0;

	  PdfStream stream = null;
	  ElementList catalog = null;
	  SectionList pageTree = null;

	  IntArrayList stack = new IntArrayList();

	  private PostScriptPainter graphics = null;
	  DrawingSection currentPage = null;
	  String path = null;
	  double previousY;
	  double previousX;
	  double previousHeight;
	  double previousWidth;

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
				  throw new TitledPrintItem(Messages.getMessage(labels[0], new String[0]), ex.getMessage());
			  }
		  }
		  catch (Throwable ex)
		  {
			  throw sneakyThrow(ex);
		  }
	  }

	  private PdfDocument(OutputStream output) throws TitledPrintItem
	  {
	    try
	    {
	      setPageSize(PaperFormat.DEFAULT);
	      previousX = previousY = previousWidth = previousHeight = defaultCoord;

	      this.catalog = new ElementList();
	      this.pageTree = new SectionList();
	      this.stream = new PdfStream(output);
	      this.stream.writeStringLine(labels[2]);

	      newPage();
	    }
	    catch (Exception ex)
	    {
	      // The stream reports its I/O errors without declaring them
	      if (ex instanceof IOException)
	      {
	        throw new TitledPrintItem(Messages.getMessage(labels[1], new String[0]), ex.getMessage());
	      }
	      throw ex;
	    }
	  }

	  public final void close() 
	  {
		    if (this.stream != null)
		    {
		      if ((this.state & 1) == 0)
		      {
		        try
		        {
		          this.stream.close();
		        }
		        catch (IOException ex)
		        {
		        }
		      }
		      PdfStream.flushAll();
		    }
		    if (this.pageTree != null)
		    {
		      this.pageTree.clear();
		      this.pageTree = null;
		    }
		    if (this.catalog != null)
		    {
		      this.catalog.clear();
		      this.catalog = null;
		    }
		    this.stack = null;

		    if (this.graphics != null)
		    {
		      this.graphics.context = null;
		      this.graphics = null;
		    }
		    this.currentPage = null;
  	  }


	  final void pushObject(PrintSection section)
	  {
	    // Records the byte offset at which the object starts, growing the table when full
	    IntArrayList offsets = this.stack;
	    int offset = this.stream.bytesWritten;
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
	      if (offsets.fillValue != 0)
	      {
	        Arrays.fill(offsets.values, offsets.end + 1, offsets.values.length, offsets.fillValue);
	      }
	    }
	    offsets.values[++offsets.end] = offset;
	    section.writeSection(this.stack.size(), this);
	  }

	  public final void setPageSize(PaperFormat size)
	  {
	    this.width = PrintUnits.toPoints(size.x);
	    this.height = PrintUnits.toPoints(size.y);
	  }

	  public final void setLandscape(boolean value)
	  {
	    if (value != this.height >= this.width)
	    {
	      double tem = this.height;
	      this.height = this.width;
	      this.width = tem;
	    }
	  }

	  public final PostScriptPainter getGraphics()
	  {
	    if (this.graphics == null) {
	      this.graphics = new PostScriptPainter(this.currentPage);
	    }
	    return this.graphics;
	  }

	  final void ensureOpen() 
	  {
		    if ((this.state & 0x1) == 1) {
		      throw sneakyThrow(new IOException(labels[14]));
		    }
	  }
	  public final DrawingSection newPage()
	  {
	    try
	    {
	      ensureOpen();
	      DrawingSection page = new DrawingSection(this);
	      if (pageTree.size() > 0) {
	        pushObject(this.pageTree.last().labels);
	      }
	      SectionList pages = this.pageTree;
	      if (pages.sections == null)
	      {
	        pages.sections = new LinkedList<>();
	      }
	      pages.sections.add(page);

	      if (page != this.currentPage)
	      {
	        this.currentPage = page;
	        if (this.graphics != null) {
	          this.graphics.setPage(page);
	        }
	      }
	      return page;
	    }
	    catch (Exception ex)
	    {
	      if (ex instanceof IOException)
	      {
	        throw sneakyThrow(new TitledPrintItem(Messages.getMessage(labels[1], new String[0]), ex.getMessage()));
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
