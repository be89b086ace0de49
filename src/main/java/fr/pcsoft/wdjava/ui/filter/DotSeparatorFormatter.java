/*
 * Appends a dot after a digit typed at the end of the displayed text when the character before it
 * is also a digit and nothing is selected. The shared selection then moves two places past the
 * caret, past the digit and the added dot.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

final class DotSeparatorFormatter implements MaskFilter {
	final MaskedEditor editor;
	DotSeparatorFormatter(final MaskedEditor pEditor) {
		editor = pEditor;
	}
	@Override
	final public String format(final String pSubString, final int pSubsetPos, final EditField pField) {
		if (pSubString.length() == 1) {
			final String strSaisie = pField.getTexteAffiche();
			// The length test caps insertion: with 12 characters shown, 12 + 1 < 14 holds and a
			// dot is added; with 13 shown, it is not.
			if (pField.getDebutSelection() == pField.getFinSelection() && pSubsetPos > 0 && pSubsetPos == strSaisie
			  .length() && Character.isDigit(strSaisie.charAt(pSubsetPos - 1))
			  && Character.isDigit(pSubString.charAt(0)) && strSaisie.length() + 1 < 14) {
				// Ajout automatique du séparateur
				MaskedEditor.selection[0] = pField.getDebutSelection() + 2;
				MaskedEditor.selection[1] = pField.getDebutSelection() + 2;
				return pSubString + ".";
			}
		}
		return pSubString;
	}
}
