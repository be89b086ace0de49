/*
 * Contract for mask classes: format returns the filtered text.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

interface MaskFilter
{
	public abstract String format(String text, int cursorPosition,
			EditField editField);
}
