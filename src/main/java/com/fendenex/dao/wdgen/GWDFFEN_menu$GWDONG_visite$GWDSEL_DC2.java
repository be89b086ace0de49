/*
 * Selector SEL_DC2 on plane 3, 340 by 86 at x 10, y 384, bound to constat item dc2, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_DC2 of the visit tab, pane 7.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_DC2
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_DC2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_DC2");
		super.setLibelle("DC2");
		super.setPositionInitiale(10,384);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Oui is paired with 1 and Non with 0; the second value of each pair is what the option
		// carries.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","dc2");
		super.terminerInitialisation();
	}
}
