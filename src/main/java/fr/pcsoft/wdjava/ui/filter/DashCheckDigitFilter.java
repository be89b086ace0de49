package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class DashCheckDigitFilter implements MaskFilter
{
	final MaskedEditor owner;

	DashCheckDigitFilter(MaskedEditor mf)
	{
		owner=mf;
	}

	@Override
	public final String format(String text, int cursorPosition, EditField champEdition)
	{
		// Recherche si le dernier caractère voulant être saisie est un chiffre
		if( text.length() == 1)
		{
			char c=text.charAt(0);
			if(Character.isDigit(c) || c=='-'){

				// récupération du texte du champ d'édition
				String texteChamp=champEdition.getTexteAffiche();

				String[] champs=texteChamp.split("-",-1);
				int nbChampsDejaSaisis=champs.length-1;

				switch(nbChampsDejaSaisis){
					case 0:{
						if(champs[0].length()==3 && c!='-'){
							text="";
						} else
							// Ajout du '-' automatiquement si le champ dépasse la longueur prévue
							if( Character.isDigit(c) && champs[0].length()==2){
								text+="-";
								// positionnement du curseur sur le second champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+2;
								MaskedEditor.selection[1]=texteChamp.length()+2;
							}

					}
					break;

					case 1:{
						if(champs[1].length()==5 && c!='-'){
							text="";
						} else
							if( Character.isDigit(c) && champs[1].length()==4){
								text+="-";

								// positionnement du curseur sur le troisième champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+2;
								MaskedEditor.selection[1]=texteChamp.length()+2;
							}
					}
					break;

					case 2:{
						if(champs[2].length()==(8-champs[1].length()) && c!='-'){
							text="";
						} else
							// Ajout du '-' automatiquement si le champ dépasse la longueur prévue
							if( Character.isDigit(c) && champs[2].length()==(7-champs[1].length())){
								text+="-";

								// positionnement du curseur sur le quatrième champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+2;
								MaskedEditor.selection[1]=texteChamp.length()+2;
							}
					}
					break;

					case 3:{
						if(champs[3].length()==(9-(champs[1].length()+champs[2].length())) && c!='-'){
							text="";
						} else
							// Ajout du '-' automatiquement si le champ dépasse la longueur prévue
							if( Character.isDigit(c) && champs[3].length()==(8-(champs[1].length()+champs[2].length()))){
								text+="-";
								// ajout d'un controle de clef automatique
								String texteTest=texteChamp.substring(0,cursorPosition)+text+texteChamp.substring(cursorPosition);
								texteTest=StringUtils.replaceAll(texteTest, "", "");
								int nbCaracteres=texteTest.length();
								int somme=0;
								for( int i=0; i<nbCaracteres;i++) {
									// récupération du caractère courant
									char caractereCourant=texteTest.charAt(i);

									if( i%2==0) {
										somme+=Character.digit(caractereCourant,10);
									} else {
										somme+=3*Character.digit(caractereCourant,10);
									}
								}
								int cleControle=10-somme%10;
								if( cleControle==10) {
									cleControle=0;
								}

								text+=( cleControle!=10? cleControle:"");

								// positionnement du curseur sur le cinquième champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+text.length();
								MaskedEditor.selection[1]=texteChamp.length()+text.length();
							}
					}
					break;

					case 4:{
						if( !Character.isDigit(c)){
							text="";
						}
					}
					break;
				}
			}
		}
		return text;
	}
}
