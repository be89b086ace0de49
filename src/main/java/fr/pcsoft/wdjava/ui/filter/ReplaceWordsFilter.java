/*
 * Mask filter that rewrites typed text with one fixed pair of strings, decoded once at class load.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class ReplaceWordsFilter implements MaskFilter
{
	final MaskedEditor owner;
	
	ReplaceWordsFilter(MaskedEditor mf)
	{
		owner=mf;
	}
	
	/**
	 * Pair decoded from two literals and passed to StringUtils.replaceEach in this order.
	 */
	private final static String[] replacements = {
		decodeXorString (toXorCharArray("")),
		decodeXorString(
				toXorCharArray("")
		)
	};

	/**
	 * Copies the literal into a new array; a single character gets an extra XOR with 0x25.
	 */
	private static char[] toXorCharArray(String value) {
		final char xorOps [ ]  = value . toCharArray();
		if ( xorOps . length == 1 )
		{
			xorOps [ 0 ] ^= 0x25;
		}
		return xorOps ;
	}

	/**
	 * Each character is XORed with a mask chosen by position modulo 5, position 4 keeping 0x25,
	 * then the result is interned.
	 */
	private static String decodeXorString(char[] xorOps) {
		final int xorOpsCount = xorOps.length;
		for(int i=0;xorOpsCount>i;i++)
		{
			int xorOpsMask = 0x25;
			switch(i%5)
			{
				case 0: xorOpsMask=0x61; break;
				case(1):xorOpsMask=0x52; break;
				case(2):xorOpsMask=0x3F; break;
				case(3):xorOpsMask=0x6D; break;
			}
			xorOps [ i ] = (char) (xorOps [ i ] ^ xorOpsMask);
		}
		return new String(xorOps).intern();
	}

	/**
	 * Cursor position and field are not used; only the text goes through the replacement.
	 */
	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		return StringUtils.replaceEach(text,replacements[0],replacements[1]);
	}
}
