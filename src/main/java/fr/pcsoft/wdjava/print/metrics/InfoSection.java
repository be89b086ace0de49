/*
 * Writes one dictionary holding the application name from AppInfo and the current time, formatted
 * with the pattern in labels3[2]. The time is taken when writeBody runs, not when the section is
 * built. writeBody uses its parameter rather than the stored context, and clear has nothing to
 * release.
 */
package fr.pcsoft.wdjava.print.metrics;

import java.text.SimpleDateFormat;
import java.util.Date;

import fr.pcsoft.wdjava.core.app.AppInfo;

final class InfoSection extends PrintSection {
	
	private static final String[] labels3 = {
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")) 
	};
	
	final PdfDocument context;
	
	InfoSection(PdfDocument context) {
		super();
		this.context = context;
	}
	
	/**
	 * In-place XOR with keys 21, 12, 47, 47, 123 by position modulo 5, then interned.
	 */
	private static String decode(char[] array) {
    	int size = array.length;
    	for (int i = 0; size > i; ++i) {
    		char ch = array[i];
    		int key;
    		switch(i % 5) {
	    		case 0:
	    			key = 21;
	    			break;
	    		case 1:
	    			key = 12;
	    			break;
	    		case 2:
		            key = 47;
		            break;
	    		case 3:
	    			key = 47;
	    			break;
	    		default:
	    			key = 123;
	    			break;
    		}
    		array[i] = (char) (key ^ ch);
    	}
        return new String(array).intern();
    }
	
	private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
        	// A one-char input is XORed with '{' (123) here and again with 21 in decode.
        	chars[0] = (char) (chars[0] ^ '{');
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
		// The application name sits after labels3[4], an empty string and labels3[3], and before
		// labels3[0], all on one line.
		writer.writeLine(labels3[4],"", labels3[3],AppInfo.getName(),labels3[0]);
		// A new SimpleDateFormat is built for each call, so no formatter instance is shared, and
		// it uses the JVM's default locale and time zone.
		writer.writeLine(labels3[1], 
				new SimpleDateFormat(labels3[2]).format(new Date()),"");
		writer.endDict();
	}
}
