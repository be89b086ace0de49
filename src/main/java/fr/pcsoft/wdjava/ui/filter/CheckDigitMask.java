/*
 * When a single digit is typed while the displayed text holds seven characters, this appends the
 * check digit that StringUtils.computeCheckDigit derives from all eight. It also sets the shared
 * static MaskedEditor.selection to 8..9.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class CheckDigitMask implements MaskFilter
{
	final MaskedEditor	owner;
	
	CheckDigitMask (MaskedEditor maskedEditor)
	{
		owner = maskedEditor;
	}

	@Override
	public final String format(String saisie, int cursorPosition,
			EditField editField)
	{
		
		// filtrage des caractères interdits
		if (saisie.length() == 1)
		{
			char carSaisi = saisie.charAt(0);
			if (Character.isDigit(carSaisi))
			{
				String contenu = editField.getTexteAffiche();
				
				int positionCursor;
				positionCursor = contenu.length();
				
				// 8e chiffre saisi -> ajoute le chiffre de contrôle
				if (positionCursor == 7 && carSaisi > 47 && carSaisi < 58)
				{
					saisie+= StringUtils.computeCheckDigit(contenu + saisie);
					MaskedEditor.selection[0] = 8;
					MaskedEditor.selection[1] = 9;
				}
			}
		}
		return saisie;
	}
}
