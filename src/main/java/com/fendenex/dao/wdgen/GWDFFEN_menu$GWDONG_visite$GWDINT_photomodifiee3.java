/*
 * Declares a check box of the visit group, 340 by 36 at (10,850) on plane 3, in the menu window
 * reached through its parent.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;

/**
 * Check box INT_photomodifiee3 of the visit tab, pane 10.
 */
class GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee3
	extends WDCaseACocher
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee3(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("INT_photomodifiee3");
		super.setLibelle("photomodifiee3");
		super.setPositionInitiale(10,850);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		// Starts hidden and, unlike T6 to T10, has no file link.
		super.setVisibleInitial(false);
		super.terminerInitialisation();
	}
}
