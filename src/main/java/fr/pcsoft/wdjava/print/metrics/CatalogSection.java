/*
 * Writes one dictionary into the shared PDF stream that points at the page tree through the number
 * pageTree.getIndex returns. The object header and trailer around it come from
 * PrintSection.writeSection, which calls writeBody.
 */
package fr.pcsoft.wdjava.print.metrics;

final class CatalogSection extends PrintSection {
	
	private static final String[] labels4 = {
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")) 
	};
	
	final PdfDocument context;
	
	CatalogSection(PdfDocument context) {
		super();
		this.context = context;
	}
	
	/**
	 * Rewrites the array in place, XORing each char with a key picked by position modulo 5 (109,
	 * 111, 41, 16, 18), so the sixth char reuses the first key; the result is interned.
	 */
	private static String decode(char[] array) {
    	int size = array.length;
    	for (int i = 0; size > i; ++i) {
    		char ch = array[i];
    		int key;
    		switch(i % 5) {
	    		case 0:
	    			key = 109;
	    			break;
	    		case 1:
	    			key = 111;
	    			break;
	    		case 2:
		            key = 41;
		            break;
	    		case 3:
	    			key = 16;
	    			break;
	    		default:
	    			key = 18;
	    			break;
    		}
    		array[i] = (char) (key ^ ch);
    	}
        return new String(array).intern();
    }
	
	/**
	 * A one-char input is XORed with 18 here and again with 109 in decode; longer inputs reach
	 * decode unchanged.
	 */
	private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
        	chars[0] = (char) (chars[0] ^ 18);
        }
        return chars;
    }
	
	@Override
	public final void clear() {
	}

	@Override
	protected final void writeBody(PdfDocument context) {
		PdfStream writer = context.stream;
		writer.beginDict();
		// Order inside the dictionary: the labels4[2] line, then one line of labels4[1], the page
		// tree number and labels4[0].
		writer.writeStringLine(labels4[2]);
		writer.writeLine(labels4[1], 
				String.valueOf(context.pageTree.getIndex()),labels4[0]);
		writer.endDict();
	}
}
