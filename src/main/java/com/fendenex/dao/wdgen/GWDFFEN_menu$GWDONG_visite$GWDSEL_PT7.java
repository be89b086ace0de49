/*
 * Selector SEL_PT7 on plane 3, 340 by 86 at x 10, y 1564, bound to constat item pt7, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_PT7 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_PT7
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_PT7(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_PT7");
		super.setLibelle("PT7");
		super.setPositionInitiale(10,1564);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// The options come before the binding, so both exist when setLiaisonFichier runs.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","pt7");
		super.terminerInitialisation();
	}
}
