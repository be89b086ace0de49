/*
 * Writes one dictionary for a drawing surface. It gives the converted width and height twice and
 * refers to the page tree, the document's resources and its own TextSection content by their
 * object numbers. The constructor binds the owning document and creates the content section, and
 * clear releases both. writeBody reports through WDErrorLogger.check when the page tree or content
 * number is not positive, so those objects are expected to be numbered before this one.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.ui.dessin.paint.Surface;
import fr.pcsoft.wdjava.unit.UnitConverter;
import lombok.SneakyThrows;

public final class DrawingSection extends PdfSurface {
	
	private static final String[] labels7 = {
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars(""))
	 };
	
	 

	
	DrawingSection(PdfDocument context) {
		super();
		this.document = context;
		this.content = new TextSection();
	}
	
	/**
	 * Same in-place XOR as the other sections, with the key cycle 43, 14, 127, 8, 38 by position
	 * modulo 5, then interned.
	 */
	private static String decode(char[] array) {
    	int size = array.length;
    	for (int i = 0; size > i; ++i) {
    		char ch = array[i];
    		int key;
    		switch(i % 5) {
	    		case 0:
	    			key = 43;
	    			break;
	    		case 1:
	    			key = 14;
	    			break;
	    		case 2:
		            key = 127;
		            break;
	    		case 3:
	    			key = 8;
	    			break;
	    		default:
	    			key = 38;
	    			break;
    		}
    		array[i] = (char) (key ^ ch);
    	}
        return new String(array).intern();
    }
	
	private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
        	// A one-char input is XORed with '&' (38) here and again with 43 in decode.
        	chars[0] = (char) (chars[0] ^ '&');
        }
        return chars;
    }
	
	@Override
	public final void clear() {
		document = null;
		// The buffer is cleared before content is dropped; the null test lets clear run twice
		// without failing.
		if(content != null) {
			content.buffer = null;
		}
		content = null;
	}

	@Override
	@SneakyThrows
	protected final void writeBody(PdfDocument context) {
		// Both sizes go through UnitConverter.convert and are printed with String.valueOf, so a
		// value such as 595.0 keeps its decimal part in the output.
		double height = UnitConverter.convert(this.document.height);
		double width = UnitConverter.convert(this.document.width);
		
		PdfStream writer = context.stream;
		
		writer.beginDict();
					
		writer.writeStringLine(labels7[2]);
		
		// Both flags test the same page tree number; the two checks report when it is 0 or less.
		boolean hasjpegimg = context.pageTree.getIndex() > 0;		
		boolean hasimg = context.pageTree.getIndex() > 0;
		WDErrorLogger.check(hasjpegimg, labels7[5]);
		WDErrorLogger.check(hasimg, labels7[8]);
		
		writer.writeLine(labels7[4], 
				String.valueOf(context.pageTree.getIndex()),labels7[7]);
				
		// The same width and height pair, separated by a space, is written after labels7[0] and
		// then after labels7[1].
		writer.writeLine(labels7[0],
				String.valueOf(width)," ",
				String.valueOf(height),"");
		
		writer.writeLine(labels7[1], 
				String.valueOf(width)," ",
				String.valueOf(height),"");
		
		writer.writeLine(labels7[9],
				String.valueOf(context.resources.getIndex()),labels7[7]);
		// Content is referred to by its number, so the check reports when content has not yet
		// received a positive one.
		WDErrorLogger.check(content.getIndex() > 0, labels7[6]);
		writer.writeLine(labels7[3], 
				String.valueOf(content.getIndex()),labels7[7]);
		writer.endDict();
	}
}
