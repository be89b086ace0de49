/*
 * Declares a check box of the visit group, 340 by 36 at (10,740) on plane 3, placed in the menu
 * window reached through the parent it is built with.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;

/**
 * Check box INT_PRES1 of the visit tab, pane 8.
 */
class GWDFFEN_menu$GWDONG_visite$GWDINT_PRES1
	extends WDCaseACocher
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDINT_PRES1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("INT_PRES1");
		super.setLibelle("PRES1");
		super.setPositionInitiale(10,740);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		// Starts hidden.
		super.setVisibleInitial(false);
		super.terminerInitialisation();
	}
}
