/*
 * Selector SEL_NT2 on plane 3, 340 by 86 at x 10, y 1174, bound to constat item nt2, with two
 * options, Oui (1) and Non (0).
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_NT2 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_NT2
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_NT2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_NT2");
		super.setLibelle("NT2");
		super.setPositionInitiale(10,1174);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// It starts hidden; fWD_ongletdebut in FEN_menu also hides it again for each new report.
		super.setVisibleInitial(false);
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","nt2");
		super.terminerInitialisation();
	}
}
