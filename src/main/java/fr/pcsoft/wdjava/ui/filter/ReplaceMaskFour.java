/*
 * Passes entered text to StringUtils.substitute with a fixed pair of strings, index 0 as first
 * argument and index 1 as second. The pair is built once at class load. prepareChars XORs a
 * one-character string with 35, the default key of unscramble. unscramble then XORs each character
 * with a key picked by index modulo 5 and interns the result.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class ReplaceMaskFour implements MaskFilter
{
	private final static String[]	tblRemplacements	= new String[] {
			unscramble(prepareChars("")),
			unscramble(prepareChars("")) };
	final MaskedEditor				owner;

	ReplaceMaskFour (MaskedEditor maskedEditor)
	{
		owner = maskedEditor;
	}

	// XOR avec une clé cyclique de 5 valeurs
	private static String unscramble(char[] s)
	{
		// The array is changed in place; prepareChars always hands over a fresh one from
		// toCharArray.
		char[] chars = s;
		int length = chars.length;
		for (int i = 0; length > i; ++i)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
				{
					key = 65;
					break;
				}
				case 1:
				{
					key = 117;
					break;
				}
				case 2:
				{
					key = 59;
					break;
				}
				case 3:
				{
					key = 121;
					break;
				}
				default:
				{
					key = 35;
					break;
				}
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars).intern();
	}

	private static char[] prepareChars(String string)
	{
		char[] chars = string.toCharArray();
		if (chars.length == 1)
		{
			chars[0] = (char) (chars[0] ^ 35);
		}
		return chars;
	}

	@Override
	public final String format(String saisie, int cursorPosition,
			EditField editField)
	{
		return StringUtils.substitute(saisie,
				tblRemplacements[0], tblRemplacements[1]);
	}
}
