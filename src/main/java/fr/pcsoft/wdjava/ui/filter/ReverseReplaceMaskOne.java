/*
 * Passes entered text to StringUtils.substitute with a fixed pair of strings in reverse order:
 * index 1 first, index 0 second. The pair is built once at class load. prepareChars XORs a
 * one-character string with 0x64 (100), the default key of unscramble. unscramble then XORs each
 * character with a byte key picked by index modulo 5.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class ReverseReplaceMaskOne implements MaskFilter {
	private final static String[] tblRemplacements = new String[] {
			unscramble(prepareChars("")), unscramble(prepareChars("")) };
	final MaskedEditor owner;

	ReverseReplaceMaskOne(MaskedEditor maskedEditor) {
		owner = maskedEditor;
	}

	// XOR avec une clé cyclique de 5 valeurs
	private static String unscramble(char[] acar) {
		// The array is changed in place and then interned as a String.
		char[] chars = acar;
		int i = chars.length;
		for (int j = 0; i > j; ++j) {
			char c = chars[j];
			byte key;
			switch (j % 5) {
			case 0:
				key = 85;
				break;

			case 1:
				key = 114;
				break;

			case 2:
				key = 68;
				break;

			case 3:
				key = 9;
				break;

			default:
				key = 100;
				break;
			}
			chars[j] = (char) (c ^ key);
		}

		return (new String(chars)).intern();
	}

	private static char[] prepareChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x64;
		}
		return chars;
	}

	@Override
	public final String format(String saisie, int cursorPosition,
			EditField editField) {
		String ret;
		ret = StringUtils.substitute(saisie,
				tblRemplacements[1], tblRemplacements[0]);
		return ret;
	}
}
