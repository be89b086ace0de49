/*
 * Replaces each occurrence of one fixed string with another in every typed substring, using a
 * two-entry static table built once at class load. Each entry passes through toXorChars, then
 * xorDecode, which XORs every character against a five-key cycle and interns the result.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class ReplaceFormatterE implements MaskFilter {
	final MaskedEditor editor;
	private final static String replacements[];
	ReplaceFormatterE(final MaskedEditor pEditor) {
		editor = pEditor;
	}
	/**
	 * The key depends on i % 5: characters 0, 5, 10… use 61, characters 1, 6, 11… use 77, and so
	 * on. The array is modified in place.
	 */
	private static String xorDecode(final char[] __buff) {
		for (int i = 0, l = __buff.length; l > i; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 61;
				break;
			case 1:
				key = 77;
				break;
			case 2:
				key = 25;
				break;
			case 3:
				key = 5;
				break;
			default:
				key = 68;
				break;
			}
			__buff[i] = (char) (key ^ __buff[i]);
		}
		final String s = new String(__buff);
		return s.intern();
	}
	private static char[] toXorChars(final String s) {
		final char[] __chars = s.toCharArray();
		// 0x44 equals the default-case key 68, so a single character is XORed with 68 here and
		// with 61 in xorDecode.
		if (__chars.length == 1)
			__chars[0] ^= 0x44;
		return __chars;
	}
	@Override
	final public String format(final String pSubString, final int pSubsetPos, final EditField pField) {
		// replacements[1] is the text searched for and replacements[0] is what replaces it;
		// pSubsetPos and pField are ignored.
		return StringUtils.replace(pSubString, replacements[1], replacements[0]);
	}
	static {
		replacements = new String[] {
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")) };
	}
}
