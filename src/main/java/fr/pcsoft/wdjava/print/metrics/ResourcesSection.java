/*
 * A PrintSection that collects other sections and writes them as a PDF resource dictionary,
 * grouping FontSection and StreamSection entries by object number. add builds the list lazily,
 * findByName searches it, and clear releases each element before dropping the list.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import java.util.Iterator;
import java.util.LinkedList;

public final class ResourcesSection extends PrintSection {

	// Decodes an obfuscated string constant
	static private String decode(char[] chars) {
		int length = chars.length;
		for(int i=0; i<length; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0:
					c ^= 77;
					break;
				case 1:
					c ^= 49;
					break;
				case 2:
					c ^= 39;
					break;
				case 3:
					c ^= 125;
					break;
				default:
					c ^= 101;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	static private char[] toChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 0x65);
		}
		return chars;
	}

	static private final String[] labels10 = new String[] {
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
	 * Stays null until the first add; duplicates are kept because add never checks for them.
	 */
	private LinkedList<PrintSection> elements = null;

	public ResourcesSection() { }

	/**
	 * Returns the first FontSection whose name matches ignoring case, or null when none matches or
	 * the list is absent; other section types are skipped.
	 */
	final FontSection findByName(String name) {
		if (this.elements != null) {
			for(Iterator<PrintSection> iterator = this.elements.iterator(); iterator.hasNext();) {
				Object element = iterator.next();
				if (element instanceof FontSection && ((FontSection) element).name.equalsIgnoreCase(name)) {
					return (FontSection) element;
				}
			}
		}
		return null;
	}

	@Override
	public void clear() {
		if (this.elements != null) {
			for(PrintSection element : this.elements) {
				element.clear();
			}
			this.elements.clear();
			this.elements = null;
		}
	}

	@Override
	protected void writeBody(PdfDocument document) {
		try {
			PdfStream stream = document.stream;
			stream.beginDict();
			if (this.elements != null) {
				StringBuilder namedElements = null;
				StringBuilder streamElements = null;
				for(PrintSection element : this.elements) {
					// Object numbers are checked to be positive; each reference is the number
					// written twice with a space, so a font with number 7 yields labels10[2] + "7
					// 7" + labels10[6].
					int objectNumber = element.getIndex();
					if (element instanceof FontSection) {
						if (namedElements == null) {
							namedElements = new StringBuilder();
						}
						WDErrorLogger.check(0 < objectNumber, labels10[7]);
						namedElements.append(labels10[2]).append(objectNumber).append(' ').append(objectNumber).append(labels10[6]);
					}
					// A separate if rather than else-if, so a section that were both kinds would
					// be listed in both groups.
					if (element instanceof StreamSection) {
						if (streamElements == null) {
							streamElements = new StringBuilder();
						}
						WDErrorLogger.check(0 < objectNumber, labels10[1]);
						streamElements.append(labels10[5]).append(objectNumber).append(' ').append(objectNumber).append(labels10[6]);
					}
				}

				// A group's nested dictionary is written only when at least one matching element
				// was found; with no elements at all the outer dictionary is left empty.
				if (namedElements != null) {
					stream.writeStringLine(labels10[4]);
					stream.beginDict();
					stream.writeString(namedElements.toString());
					stream.endDict();
				}

				if (streamElements != null) {
					stream.writeStringLine(labels10[3]);
					stream.beginDict();
					stream.writeString(streamElements.toString());
					stream.endDict();
				}
				stream.writeStringLine(labels10[0]);
			}
			stream.endDict();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	final boolean add(PrintSection element) {
		if (this.elements == null) {
			this.elements = new LinkedList<PrintSection>();
		}
		// LinkedList.add always returns true, so the result carries no information.
		return this.elements.add(element);
	}

	// Rethrows any exception without declaring it
	@SuppressWarnings("unchecked")
	static private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
