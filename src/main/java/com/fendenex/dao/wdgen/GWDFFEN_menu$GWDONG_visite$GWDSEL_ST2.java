/*
 * Selector SEL_ST2 on plane 3, 340 by 86 at x 10, y 260, bound to constat item st2, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_ST2 of the visit tab, pane 5.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_ST2
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_ST2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_ST2");
		super.setLibelle("ST2");
		super.setPositionInitiale(10,260);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Oui is paired with 1 and Non with 0, as in most selectors of the tab.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","st2");
		super.terminerInitialisation();
	}
}
