/*
 * Mask filter that uppercases typed text with the default locale; null is returned unchanged and
 * the cursor and field are ignored.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

final class UpperCaseFilter implements MaskFilter
{
	final MaskedEditor owner;
	
	UpperCaseFilter(MaskedEditor mf)
	{
		owner=mf;
	}

	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		return text!=null?text.toUpperCase():text;
	}
}
