/*
 * A PrintSection that keeps a list of DrawingSection items and writes a PDF dictionary whose
 * entries reference those items by object numbers that follow its own index, plus an item count.
 * clear releases the items recursively, while size and last read the same list.
 */
package fr.pcsoft.wdjava.print.metrics;

import java.util.LinkedList;

public final class PageTreeSection extends PrintSection {

	// Decodes an obfuscated string constant
	static private String decode(char[] chars) {
		int length = chars.length;
		for(int i=0; i<length; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0:
					c ^= 63;
					break;
				case 1:
					c ^= 33;
					break;
				case 2:
					c ^= 111;
					break;
				case 3:
					c ^= 18;
					break;
				default:
					c ^= 25;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	static private char[] toChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x19);
		}
		return chars;
	}

	static private final String[] labels9 = new String[] {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	/**
	 * Null means no items, in which case size reports 0 and last returns null.
	 */
	LinkedList<DrawingSection> items = null;

	@Override
	public void clear() {
		if (this.items != null) {
			for(DrawingSection item : this.items) {
				item.clear();
			}
			this.items.clear();
			this.items = null;
		}
	}

	@Override
	protected void writeBody(PdfDocument document) {
		try {
			PdfStream stream = document.stream;
			stream.beginDict();
			stream.writeStringLine(labels9[1]);

			StringBuilder references = new StringBuilder(labels9[2]);
			if (this.items != null && !this.items.isEmpty()) {
				// Items are numbered consecutively after this section
				int pageNumber = this.index + 1;
				// This loop body runs exactly once, since the update step sets items to null.
				for(LinkedList<DrawingSection> items = this.items; items != null; items = null) {
					for(DrawingSection item : items) {
						// With index 3 and two items, the numbers 4 and 5 are appended, each
						// followed by labels9[3].
						references.append(pageNumber).append(labels9[3]);
						pageNumber++;
					}
				}
			}

			stream.writeKeyValue(references.toString(), "");
			stream.writeKeyValue(labels9[0], String.valueOf(size()));
			stream.endDict();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public int size() {
		return this.items != null ? this.items.size() : 0;
	}

	public DrawingSection last() {
		if (this.items != null) {
			// On a list that exists but is empty, LinkedList.getLast throws NoSuchElementException
			// instead of returning null.
			return this.items.getLast();
		}
		return null;
	}

	// Rethrows any exception without declaring it
	@SuppressWarnings("unchecked")
	static private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
