/*
 * Writes one dictionary for a font: two fixed lines, then the name and the reference held by the
 * FontDescriptor. Both values come from the constructor and stay until clear sets them to null.
 * writeBody reads value.reference with no null test, so it must run before clear.
 */
package fr.pcsoft.wdjava.print.metrics;

public final class FontSection extends PrintSection {

	private static final String[] labels5 = {
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars(""))
	};
	
	String name;
	private FontDescriptor value;
	
	public FontSection(String name, FontDescriptor value) {
		super();
		this.name = name;
		this.value = value;
	}
	
	/**
	 * In-place XOR with keys 30, 102, 98, 67, 45 by position modulo 5, then interned.
	 */
	private static String decode(char[] array) {
    	int size = array.length;
    	for (int i = 0; size > i; ++i) {
    		char ch = array[i];
    		int key;
    		switch(i % 5) {
	    		case 0:
	    			key = 30;
	    			break;
	    		case 1:
	    			key = 102;
	    			break;
	    		case 2:
		            key = 98;
		            break;
	    		case 3:
	    			key = 67;
	    			break;
	    		default:
	    			key = 45;
	    			break;
    		}
    		array[i] = (char) (key ^ ch);
    	}
        return new String(array).intern();
    }
	
	private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
        	// A one-char input is XORed with '-' (45) here and again with 30 in decode.
        	chars[0] = (char) (chars[0] ^ '-');
        }
        return chars;
    }
	
	@Override
	public final void clear() {
		name = null;
		value = null;
	}

	@Override
	protected final void writeBody(PdfDocument context) {		
		PdfStream writer = context.stream;

		writer.beginDict();
		// Order: the labels5[3] and labels5[0] lines, then the name after labels5[1] and the
		// descriptor reference after labels5[2].
		writer.writeStringLine(labels5[3]);
		writer.writeStringLine(labels5[0]);
		writer.writeLine(labels5[1], name);
		writer.writeLine(labels5[2],value.reference);
		writer.endDict();
	}
}
