/*
 * Selector SEL_PT21 on plane 3, 340 by 86 at x 10, y 50, bound to constat item pt21, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_PT21 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_PT21
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_PT21(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_PT21");
		super.setLibelle("PT21");
		super.setPositionInitiale(10,50);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Oui is paired with 1 and Non with 0, as in most selectors of the tab.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","pt21");
		super.terminerInitialisation();
	}
}
