/*
 * Runs each typed substring through StringUtils.normalize, then toUpperCase with the default
 * locale, and returns null unchanged. The position and field arguments are ignored.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class UnaccentedUpperCaseFilter implements MaskFilter {
	final MaskedEditor editor;
	UnaccentedUpperCaseFilter(final MaskedEditor pEditor) {
		editor = pEditor;
	}
	@Override
	final public String format(final String pSubString, final int pSubsetPos, final EditField pField) {
		return pSubString != null ? StringUtils.normalize(pSubString).toUpperCase() : pSubString;
	}
}
