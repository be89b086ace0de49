/*
 * Selector SEL_NT3 on plane 3, 340 by 86 at x 10, y 1304, bound to constat item nt3, with two
 * options, Oui (1) and Non (0).
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_NT3 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_NT3
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_NT3(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_NT3");
		super.setLibelle("NT3");
		super.setPositionInitiale(10,1304);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// It starts hidden; fWD_ongletdebut in FEN_menu hides it again when a new report begins.
		super.setVisibleInitial(false);
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","nt3");
		super.terminerInitialisation();
	}
}
