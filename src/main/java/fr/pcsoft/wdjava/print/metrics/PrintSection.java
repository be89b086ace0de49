/*
 * Base for each object written into the PDF stream. writeSection stores the object number, writes
 * a header line with it, lets the subclass write its body through writeBody, then writes a closing
 * line. index starts at -1, and the check in writeSection reports a second write of the same
 * section. Other sections read the number through getIndex to refer to this one, so it must be
 * written before them. clear lets subclasses release what they hold.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import lombok.SneakyThrows;

public abstract class PrintSection {
	protected int index = -1;

	private static final String[] labels = {
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")) 
	};

	protected abstract void writeBody(PdfDocument document);
	
	public abstract void clear() ;
	
	final public int getIndex() {
		return index;
	}
	
	/**
	 * In-place XOR with keys 66, 97, 121, 44, 121 by position modulo 5, then interned.
	 */
	private static String decode(char[] array) {
    	int size = array.length;
    	for (int i = 0; size > i; ++i) {
    		char ch = array[i];
    		int key;
    		switch(i % 5) {
	    		case 0:
	    			key = 66;
	    			break;
	    		case 1:
	    			key = 97;
	    			break;
	    		case 2:
		            key = 121;
		            break;
	    		case 3:
	    			key = 44;
	    			break;
	    		default:
	    			key = 121;
	    			break;
    		}
    		array[i] = (char) (key ^ ch);
    	}
        return new String(array).intern();
    }
	
	private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
        	// A one-char input is XORed with 'y' (121) here and again with 66 in decode.
        	chars[0] = (char) (chars[0] ^ 'y');
        }
        return chars;
    }
	
	@SneakyThrows
	public final void writeSection(int id, PdfDocument context) {
		WDErrorLogger.check(index == -1, labels[1]);
		// Stored before writeBody runs, so a body can already read its own getIndex.
		index = id;
		PdfStream writer = context.stream;		
		writer.writeLine(String.valueOf(index), labels[2]);
		writeBody(context);
		writer.writeStringLine(labels[0]);
	}
}
