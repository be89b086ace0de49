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
	public final String format(String format,int premierDigit,EditField champEdition)
	{
		// Recherche si le dernier caractère voulant être saisie est un chiffre
		if(format.length()==1){
			char c=format.charAt(0);
			if(Character.isDigit(c)){
				// récupération du texte du champ d'édition
				String texteChamp=champEdition.getTexteAffiche();
				if( texteChamp.length()==7 && c>'/' && c<':'){
					// Ajout du 1er chiffre de validation automatiquement
					format+=StringUtils.computeCheckDigit(texteChamp+format);
					MaskedEditor.selection[0]=8;
					MaskedEditor.selection[1]=9;
				} else
					// Ajout du 2eme chiffre de validation automatiquement
					if( texteChamp.length()==12 && c>'/' && c<':'){
						format+=StringUtils.computeCheckDigit(texteChamp+format);
						MaskedEditor.selection[0]=13;
						MaskedEditor.selection[1]=14;
					}
			}
		}
		return format;
	}
}
