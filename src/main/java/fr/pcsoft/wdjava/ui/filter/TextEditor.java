/*
 * Contract for an editor that formats a field's text. Both format methods take the field, the
 * text, a position and pMaxDecalage, and formatWithCallback also receives another TextEditor. The
 * getters report validity, maximum length and cursor position.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

public interface TextEditor {
	public String formatWithCallback(final EditField pField, final String pText, final int pPos, final int pMaxDecalage, TextEditor pTextEditor);
	public String format(final EditField pField, final String pText, final int pPos, final int pMaxDecalage, final boolean pbSaisiOperateur, final boolean pbIsChaine);
	public void reset();
	public void setText(final String pText);
	public boolean isValid();
	public int getMaxLength();
	public int getCursorPosition();
}
