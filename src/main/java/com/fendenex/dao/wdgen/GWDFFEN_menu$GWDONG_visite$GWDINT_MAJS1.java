/*
 * Declares a check box of the visit group, 340 by 36 at (10,700) on plane 3, placed in the menu
 * window reached through the parent it is built with.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;

/**
 * Check box INT_MAJS1 of the visit tab, pane 8.
 */
class GWDFFEN_menu$GWDONG_visite$GWDINT_MAJS1
	extends WDCaseACocher
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDINT_MAJS1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("INT_MAJS1");
		super.setLibelle("MAJS1");
		super.setPositionInitiale(10,700);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		// Starts hidden.
		super.setVisibleInitial(false);
		super.terminerInitialisation();
	}
}
