/*
 * Upper-cases the typed text. For a single digit or space, when the filtered display length modulo
 * 4 is 3 and below 42, it appends a space and moves the static MaskedEditor.selection two places
 * past the displayed text.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class UppercaseSpacedMask implements MaskFilter
{
	final MaskedEditor	owner;
	
	UppercaseSpacedMask (MaskedEditor maskedEditor)
	{
		owner = maskedEditor;
	}

	@Override
	public final String format(String saisie, int cursorPosition,
			EditField editField)
	{
		saisie = saisie.toUpperCase();
		
		// filtrage des caractères interdits
		if (saisie.length() == 1)
		{
			char carSaisi = saisie.charAt(0);
			if (Character.isDigit(carSaisi) || carSaisi == ' ')
			{
				String contenu = editField.getTexteAffiche();
				
				String contenuFiltre = StringUtils.replace(contenu, "", "");
				int positionCursor;
				positionCursor = contenuFiltre.length();
				// Example: with 3 filtered characters shown, 3 % 4 is 3, so a typed '5' becomes "5
				// "; at 43 and beyond no space is added.
				if (positionCursor % 4 == 3 && positionCursor < 42)
				{
					saisie+=" ";
					MaskedEditor.selection[0] = contenu.length()+2;
					MaskedEditor.selection[1] = contenu.length()+2;
				}
			}
		}
		return saisie;
	}
}
