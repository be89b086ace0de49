/*
 * Selector SEL_DTDICT on plane 3, 340 by 86 at x 10, y 946, bound to constat item dtdict, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_DTDICT of the visit tab, pane 2.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_DTDICT
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_DTDICT(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_DTDICT");
		super.setLibelle("DTDICT");
		super.setPositionInitiale(10,946);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Oui is paired with 1 and Non with 0, as in most selectors of the tab.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","dtdict");
		super.terminerInitialisation();
	}
}
