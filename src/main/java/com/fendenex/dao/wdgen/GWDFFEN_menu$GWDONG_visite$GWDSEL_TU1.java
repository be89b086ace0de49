/*
 * Selector SEL_TU1 on plane 3, 340 by 86 at x 10, y 90, bound to constat item tu1, with two
 * options, Mé and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_TU1 of the visit tab, pane 7.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_TU1
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_TU1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_TU1");
		super.setLibelle("TU1");
		super.setPositionInitiale(10,90);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Mé carries the text Mé rather than 1, so item tu1 holds Mé or 0.
		super.ajouterOption("Mé","Mé");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","tu1");
		super.terminerInitialisation();
	}
}
