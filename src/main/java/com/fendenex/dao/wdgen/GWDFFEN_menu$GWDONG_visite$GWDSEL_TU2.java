/*
 * Selector SEL_TU2 on plane 3, 340 by 86 at x 10, y 180, bound to constat item tu2, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_TU2 of the visit tab, pane 7.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_TU2
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_TU2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_TU2");
		super.setLibelle("TU2");
		super.setPositionInitiale(10,180);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Two options, in display order, with the values 1 and 0.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","tu2");
		super.terminerInitialisation();
	}
}
