/*
 * Selector SEL_DC1 on plane 3, 340 by 86 at x 10, y 830, bound to constat item dc1, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_DC1 of the visit tab, pane 7.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_DC1
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_DC1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_DC1");
		super.setLibelle("DC1");
		super.setPositionInitiale(10,830);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// The options are added before the binding, so both exist when setLiaisonFichier runs.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","dc1");
		super.terminerInitialisation();
	}
}
