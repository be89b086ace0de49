/*
 * Mask filter that rewrites typed text with one fixed pair of strings, both decoded once when the
 * class loads.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class ReplaceSymbolsFilter implements MaskFilter
{
	final MaskedEditor owner;
	
	ReplaceSymbolsFilter(MaskedEditor mf)
	{
		owner=mf;
	}
	
	/**
	 * Pair decoded from two literals and handed to StringUtils.replaceEach in this order.
	 */
	private static final  String[] replacements = {
		decodeXorString (toXorCharArray("")),
		decodeXorString(
				toXorCharArray("")
		)
	};

	/**
	 * Each character is XORed with a mask picked by position modulo 5, position 4 keeping 0x25,
	 * and the string is interned.
	 */
	private static String decodeXorString(char[] xorOps) {
		final int xorOpsCount = xorOps.length;
		for(int i=0;xorOpsCount>i;i++)
		{
			int xorOpsMask = 0x25;
			switch(i%5)
			{
				case 0: xorOpsMask=0x2D; break;
				case(1):xorOpsMask=0x48; break;
				case(2):xorOpsMask=0x24; break;
				case(3):xorOpsMask=0x3C; break;
			}
			xorOps [ i ] = (char) (xorOps [ i ] ^ xorOpsMask);
		}
		return new String(xorOps).intern();
	}
	/**
	 * Returns a new array copied from the literal; a one-character literal gets an extra XOR with
	 * 0x25.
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
	 * Ignores the cursor position and field; only the text is passed through the replacement.
	 */
	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		return StringUtils.replaceEach(text,replacements[0],replacements[1]);
	}
}
