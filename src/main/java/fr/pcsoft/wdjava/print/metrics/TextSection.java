/*
 * A PrintSection that accumulates content text through chained append calls and writes it as a PDF
 * stream with a length entry, either as plain text or compressed depending on
 * WDErrorLogger.isEnabled. The buffer is consumed by writeBody or clear, so all appends must
 * happen first.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.format.NumberFormatter;

public final class TextSection extends PrintSection {

	// Decodes an obfuscated string constant
	static private String decode(char[] chars) {
		int length = chars.length;
		for(int i=0; i<length; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0:
					c ^= 31;
					break;
				case 1:
					c ^= 29;
					break;
				case 2:
					c ^= 88;
					break;
				case 3:
					c ^= 81;
					break;
				default:
					c ^= 11;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	static private char[] toChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x0B);
		}
		return chars;
	}

	static private final String[] labels8 = new String[] {
		decode(toChars("")),
		decode(toChars(""))
	};

	StringBuilder buffer;

	public TextSection() {
		this.buffer = new StringBuilder();
	}

	public TextSection append(char value) {
		this.buffer.append(value);
		return this;
	}

	/**
	 * Doubles go through NumberFormatter.format rather than StringBuilder's own double formatting.
	 */
	public TextSection append(double value) {
		this.buffer.append(NumberFormatter.format(value));
		return this;
	}

	public TextSection append(int value) {
		this.buffer.append(value);
		return this;
	}

	public TextSection append(String text) {
		this.buffer.append(text);
		return this;
	}

	@Override
	public void clear() {
		this.buffer = null;
	}

	@Override
	protected void writeBody(PdfDocument document) {
		try {
			PdfStream stream = document.stream;
			stream.beginDict();
			String text = buffer.toString();
			// Content is written as is when enabled, compressed otherwise
			if (WDErrorLogger.isEnabled()) {
				// Here the length is the text's char count, as the text is written unchanged.
				stream.writeKeyValue(labels8[1], String.valueOf(text.length()));
				stream.endDict();
				stream.writeNewLine();

				stream.writeStringLine(text);
				stream.writeBlankLine();
			} else {
				stream.writeStringLine(labels8[0]);

				// Here the length entry is the compressed byte count, written before the bytes
				// themselves.
				byte[] compressed = PdfStream.compress(text);
				stream.writeKeyValue(labels8[1], String.valueOf(compressed.length));
				stream.endDict();
				stream.writeNewLine();

				stream.write(compressed);
				stream.write('\n');
				stream.writeBlankLine();
			}
			// Dropping the buffer means writeBody runs once per section; a later append or write
			// would meet a null buffer.
			buffer = null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any exception without declaring it
	@SuppressWarnings("unchecked")
	static private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
