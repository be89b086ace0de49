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
	public final String format(String format, int premierDigit, EditField champEdition)
	{
		// Recherche si le dernier caractère voulant être saisie est un chiffre
		if( format.length() == 1)
		{
			char c=format.charAt(0);
			if(Character.isDigit(c) || c=='-'){

				// récupération du texte du champ d'édition
				String texteChamp=champEdition.getTexteAffiche();

				String[] champs=texteChamp.split("-",-1);
				int nbChampsDejaSaisis=champs.length-1;

				switch(nbChampsDejaSaisis){
					case 0:{
						if(champs[0].length()==3 && c!='-'){
							format="";
						} else
							// Ajout du '-' automatiquement si le champ dépasse la longueur prévue
							if( Character.isDigit(c) && champs[0].length()==2){
								format+="-";
								// positionnement du curseur sur le second champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+2;
								MaskedEditor.selection[1]=texteChamp.length()+2;
							}

					}
					break;

					case 1:{
						if(champs[1].length()==5 && c!='-'){
							format="";
						} else
							if( Character.isDigit(c) && champs[1].length()==4){
								format+="-";

								// positionnement du curseur sur le troisième champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+2;
								MaskedEditor.selection[1]=texteChamp.length()+2;
							}
					}
					break;

					case 2:{
						if(champs[2].length()==(8-champs[1].length()) && c!='-'){
							format="";
						} else
							// Ajout du '-' automatiquement si le champ dépasse la longueur prévue
							if( Character.isDigit(c) && champs[2].length()==(7-champs[1].length())){
								format+="-";

								// positionnement du curseur sur le quatrième champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+2;
								MaskedEditor.selection[1]=texteChamp.length()+2;
							}
					}
					break;

					case 3:{
						if(champs[3].length()==(9-(champs[1].length()+champs[2].length())) && c!='-'){
							format="";
						} else
							// Ajout du '-' automatiquement si le champ dépasse la longueur prévue
							if( Character.isDigit(c) && champs[3].length()==(8-(champs[1].length()+champs[2].length()))){
								format+="-";
								// ajout d'un controle de clef automatique
								String texteTest=texteChamp.substring(0,premierDigit)+format+texteChamp.substring(premierDigit);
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

								format+=( cleControle!=10? cleControle:"");

								// positionnement du curseur sur le cinquième champ d'édition
								MaskedEditor.selection[0]=texteChamp.length()+format.length();
								MaskedEditor.selection[1]=texteChamp.length()+format.length();
							}
					}
					break;

					case 4:{
						if( !Character.isDigit(c)){
							format="";
						}
					}
					break;
				}
			}
		}
		return format;
	}
}
