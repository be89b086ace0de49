/*
 * Mask filter that passes non-null text through StringUtils.replaceAll with two fixed strings,
 * ignoring the cursor and field; null is returned as is.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class TrimFilter implements MaskFilter
{
	final MaskedEditor owner;

	TrimFilter(MaskedEditor mf)
	{
		owner=mf;
	}

	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		return text!=null?StringUtils.replaceAll(text,"","" ):text;
	}
}
