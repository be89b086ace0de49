/*
 * Declares a check box of the visit group, 340 by 36 at (10,50) on plane 3, in the menu window
 * reached through its parent.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;

/**
 * Check box INT_T6 of the visit tab, pane 2.
 */
class GWDFFEN_menu$GWDONG_visite$GWDINT_T6
	extends WDCaseACocher
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDINT_T6(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("INT_T6");
		super.setLibelle("T6");
		super.setPositionInitiale(10,50);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		// Links the box's state to item t6 of file constat.
		super.setLiaisonFichier("constat","t6");
		super.terminerInitialisation();
	}
}
