package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.EditField;

final class IsbnMask implements MaskFilter
{
	final MaskedEditor	owner;
	
	IsbnMask (MaskedEditor maskedEditor)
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
			if (Character.isDigit(carSaisi) || carSaisi == '-')
			{
				String contenu = editField.getTexteAffiche();
				String[] tabContenu;
				tabContenu = contenu.split("-",-1);
				int longueurPaliers = tabContenu.length;
				
				int positionCursor = tabContenu[longueurPaliers-1].length();
				switch (longueurPaliers-1)
				{
				
				case 0:
					
					// Si 5 caractères dans le premier groupe -> seul [-] est autorisé
					if (positionCursor==5 && carSaisi != '-')
					{
						saisie = "";
						break;
					}
					
					// Si 4 caractères dans le premier groupe -> ajoute un "-"
					if ((Character.isDigit(carSaisi)) && positionCursor==4)
					{
						saisie+="-";
						MaskedEditor.selection[0] = contenu.length()+2;
						MaskedEditor.selection[1] = contenu.length()+2;
						break;
					}
					
					break;
				
				case 1:
					
					// Si 8 caractères dans les deux premiers groupes -> seul [-] est autorisé
					if (positionCursor== 8 - tabContenu[0].length() && carSaisi != '-')
					{
						saisie = "";
						break;
					}
					
					// Si 7 caractères dans les deux premiers groupes -> ajoute un "-"
					if ((Character.isDigit(carSaisi)) && positionCursor==7 - tabContenu[0].length())
					{
						saisie+="-";
						MaskedEditor.selection[0] = contenu.length()+2;
						MaskedEditor.selection[1] = contenu.length()+2;
						break;
					}
					
					break;
	
				case 2:
					
					// Si 9 caractères dans les trois premiers groupes -> seul [-] est autorisé
					if (positionCursor== 9 - (tabContenu[0].length()+tabContenu[1].length()) && carSaisi != '-')
					{
						saisie = "";
						break;
					}
					
					// Si 8 caractères dans les trois premiers groupes -> ajoute "-" et le caractère de contrôle
					if ((Character.isDigit(carSaisi)) && positionCursor == 8 - (tabContenu[0].length()+tabContenu[1].length()))
					{
						saisie+="-";
						
						// Calcul du caractère de contrôle
						int cle = 0;
						String digits = contenu.substring(0, cursorPosition) + saisie
								+ contenu.substring(cursorPosition);
						
						digits = StringUtils.replace(digits, "-", "");
						
						int length = digits.length();
						
						for (int i = 0; i < length; ++i)
						{
							cle += Character.digit(digits.charAt(i), 10)
									* (10 - i);
						}
						cle = 11 - (cle % 11);
						if (cle == 11)
						{
							cle = 0;
						}
						
						String dgt;
						if (cle != 10)
						{
							dgt = saisie + cle;
						}
						else
						{
							dgt = saisie+"X";
						}
						
						MaskedEditor.selection[0] = contenu.length()+dgt.length();
						MaskedEditor.selection[1] = contenu.length()+dgt.length();
						saisie = dgt;
						break;
					}
					
					break;
					
					
				case 3:
					
					// Dernier groupe -> seul [0-9] ou [X] sont autorisés
					if (! Character.isDigit(carSaisi) && carSaisi != 'X')
					{
						saisie = "";
					}
					
					break;
	
				}
				
			}
		}

		return saisie;
	}
}
