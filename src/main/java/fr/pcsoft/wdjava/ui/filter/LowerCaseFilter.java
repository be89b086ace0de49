/*
 * Mask filter that lowercases typed text with the default locale; null is returned unchanged and
 * the cursor and field are ignored.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

final class LowerCaseFilter implements MaskFilter
{
	final MaskedEditor owner;

	LowerCaseFilter(MaskedEditor mf)
	{
		owner=mf;
	}

	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		return text!=null?text.toLowerCase():text;
	}
}
