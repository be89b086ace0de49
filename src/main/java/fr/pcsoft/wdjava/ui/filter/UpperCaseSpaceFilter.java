package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class UpperCaseSpaceFilter implements MaskFilter
{
	final MaskedEditor owner;
	
	UpperCaseSpaceFilter(MaskedEditor mf)
	{
		owner=mf;
	}

	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		String result = text.toUpperCase();
		// Recherche si le dernier caractère voulant être saisie est un chiffre
		if(result.length()==1)
		{
			char c=result.charAt(0);
			if(Character.isDigit(c) || c==' ')
			{
				// récupération du texte du champ d'édition
				String texteChamp=champEdition.getTexteAffiche();
				String texteFiltre=StringUtils.replaceAll(texteChamp,"","");

				// Si 4 ou 9 ou 20 caractères, on ajout un espace en fin
				if( (texteFiltre.length()==4 || texteFiltre.length()==9 || texteFiltre.length()==20))
				{
					result+=" ";
					MaskedEditor.selection[0]=texteChamp.length()+2;
					MaskedEditor.selection[1]=texteChamp.length()+2;
				}
			}
		}
		return result;
	}
}
