package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

final class DecimalPointFilter implements MaskFilter
{
	final MaskedEditor owner;
	
	DecimalPointFilter(MaskedEditor mf)
	{
		owner=mf;
	}
	
	@Override
	public final String format(String text,int cursorPosition,EditField champEdition)
	{
		// Recherche si le dernier caractère voulant être saisie est un chiffre
		if(text.length()==1)
		{
			char c=text.charAt(0);
			if( Character.isDigit(c)|| c=='.' )
			{
				// récupération du texte du champ d'édition
				String texteChamp=champEdition.getTexteAffiche();

				int tailleTexte=texteChamp.length();
				if( c=='.' && tailleTexte>0 && texteChamp.charAt(tailleTexte-1)=='.'
				&& champEdition.getDebutSelection()==champEdition.getFinSelection()
				&&champEdition.getFinSelection()==tailleTexte)
					text="";
			}
		}
		return text;
	}
}
