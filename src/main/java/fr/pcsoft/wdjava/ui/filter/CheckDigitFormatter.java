/*
 * Appends a check digit when a single ASCII digit is typed while seven characters are shown. The
 * result is that digit plus StringUtils.computeCheckDigit of all eight characters, and the shared
 * MaskedEditor selection is set to 8..9. Any other input passes through unchanged.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class CheckDigitFormatter implements MaskFilter {
	final MaskedEditor editor;
	CheckDigitFormatter(final MaskedEditor pEditor) {
		editor = pEditor;
	}
	@Override
	final public String format(final String pSubString, final int pSubsetPos, final EditField pField) {
		if (pSubString.length() == 1) {
			final char c = pSubString.charAt(0);
			if (Character.isDigit(c)) {
				final String strSaisie = pField.getTexteAffiche();
				// Character.isDigit also accepts non-ASCII digits, so the 0x30–0x39 range keeps
				// only '0'–'9' for the check digit.
				if (strSaisie.length() == 7 && c > 0x2f && c < 0x3a) {
					MaskedEditor.selection[0] = 8;
					MaskedEditor.selection[1] = 9;
					return pSubString + StringUtils.computeCheckDigit(strSaisie + pSubString);
				}
			}
		}
		return pSubString;
	}
}
