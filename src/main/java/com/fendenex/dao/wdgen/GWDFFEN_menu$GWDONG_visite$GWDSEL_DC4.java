/*
 * Selector SEL_DC4 on plane 3, 340 by 86 at x 10, y 1000, bound to constat item dc4, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_DC4 of the visit tab, pane 7.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_DC4
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_DC4(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_DC4");
		super.setLibelle("DC4");
		super.setPositionInitiale(10,1000);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Two options, in display order, with the values 1 and 0.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","dc4");
		super.terminerInitialisation();
	}
}
