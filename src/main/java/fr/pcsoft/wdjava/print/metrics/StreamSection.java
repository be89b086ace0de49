/*
 * Writes one dictionary of fixed entries plus the width, height and byte count given to the
 * constructor, followed by the raw bytes copied from the InputStream. The count written is the
 * size passed in, not the number of bytes read, so the two agree only if the caller passes the
 * stream's exact length. The stream is read once and its reference dropped afterwards; it is not
 * closed here.
 */
package fr.pcsoft.wdjava.print.metrics;

import java.io.InputStream;

import lombok.SneakyThrows;

public final class StreamSection extends PrintSection {
	
	private static final String[] labels6 = { 
		decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")), 
		decode(toChars("")),decode(toChars("")), 
		decode(toChars("")),decode(toChars("")),
	 };
	
	private int width = 0;
	private int height = 0;
	private long totalBytes = 0;
	private InputStream input;
	
	public StreamSection(InputStream stream, int width, int height, long size) {
		super();
		this.width = width;
		this.height = height;
		this.totalBytes = size;
		this.input = stream;
	}
	
	/**
	 * In-place XOR with keys 126, 106, 103, 72, 20 by position modulo 5, then interned.
	 */
	private static String decode(char[] array) {
    	int size = array.length;
    	for (int i = 0; size > i; ++i) {
    		char ch = array[i];
    		int key;
    		switch(i % 5) {
	    		case 0:
	    			key = 126;
	    			break;
	    		case 1:
	    			key = 106;
	    			break;
	    		case 2:
		            key = 103;
		            break;
	    		case 3:
	    			key = 72;
	    			break;
	    		default:
	    			key = 20;
	    			break;
    		}
    		array[i] = (char) (key ^ ch);
    	}
        return new String(array).intern();
    }
	
	private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
        	// A one-char input is XORed with 20 here and again with 126 in decode.
        	chars[0] = (char) (chars[0] ^ 20);
        }
        return chars;
    }
	
	@Override
	public final void clear() {
		// Only drops the reference; the stream is not closed.
		this.input = null;
	}

	@Override
	@SneakyThrows
	protected final void writeBody(PdfDocument context) {
		PdfStream writer = context.stream;
		int bytesRead;
		byte[] bytes;
		
		writer.beginDict();
		writer.writeStringLine(labels6[0]);
		writer.writeStringLine(labels6[4]);
		writer.writeStringLine(labels6[3]);
		
		writer.writeLine(labels6[7], String.valueOf(width));
		writer.writeLine(labels6[1], String.valueOf(height));
		writer.writeStringLine(labels6[2]);
		
		writer.writeStringLine(labels6[6]);
		writer.writeLine(labels6[5],String.valueOf(totalBytes));
		writer.endDict();
		
		// A newline separates the dictionary from the raw data that follows.
		writer.writeNewLine();
        
		// Copies until read returns -1, at most 4092 bytes at a time; a read of 0 writes nothing
		// and loops. With full reads, 10000 bytes take 4092, 4092 and 1816.
		bytes = new byte[4092];
		while ((bytesRead = input.read(bytes)) >= 0) {
			writer.write(bytes,0,bytesRead);
		}
		// A newline and a blank line follow the data; the input reference is then dropped, as
		// clear does.
		writer.write('\n');
		writer.writeBlankLine();
		input = null;
	}

	
}
