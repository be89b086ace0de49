package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;
import fr.pcsoft.wdjava.core.codepage.StringUtils;

final class DoubleCheckDigitFilter implements MaskFilter
{
	final MaskedEditor owner;
	
	DoubleCheckDigitFilter(MaskedEditor mf)
	{
		owner=mf;
	}

	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		// Recherche si le dernier caractère voulant être saisie est un chiffre
		if(text.length()==1){
			char c=text.charAt(0);
			if(Character.isDigit(c)){
				// récupération du texte du champ d'édition
				String texteChamp=champEdition.getTexteAffiche();
				// The comparison with '/' and ':' accepts only ASCII 0..9, which isDigit alone
				// does not ensure. The 8th digit gets a key computed over all 8.
				if( texteChamp.length()==7 && c>'/' && c<':'){
					// Ajout du 1er chiffre de validation automatiquement
					text+=StringUtils.computeCheckDigit(texteChamp+text);
					// The added key, at 8..9, is left selected.
					MaskedEditor.selection[0]=8;
					MaskedEditor.selection[1]=9;
				} else
					// Ajout du 2eme chiffre de validation automatiquement
					if( texteChamp.length()==12 && c>'/' && c<':'){
						text+=StringUtils.computeCheckDigit(texteChamp+text);
						MaskedEditor.selection[0]=13;
						MaskedEditor.selection[1]=14;
					}
			}
		}
		return text;
	}
}
