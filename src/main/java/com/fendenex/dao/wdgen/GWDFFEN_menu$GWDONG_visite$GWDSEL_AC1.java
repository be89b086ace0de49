/*
 * Selector SEL_AC1 on plane 3, 340 by 86 at x 10, y 1160, bound to constat item ac1, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_AC1 of the visit tab, pane 5.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_AC1
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_AC1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_AC1");
		super.setLibelle("AC1");
		super.setPositionInitiale(10,1160);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Each option pairs its caption with the value given second: Oui with 1, Non with 0.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","ac1");
		super.terminerInitialisation();
	}
}
