/*
 * Check box with a single option, placed on plane 4 in the window held by the row list; ZR_Visite
 * binds it to item selectionne of each row and takes it out of the window's own control list.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;

/**
 * The check box of a report list row showing whether the report was sent (item selectionne).
 */
class GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne extends WDCaseACocher
{
	final GWDFFEN_menu$GWDZR_Visite zrVisite;
	/**
	 * Built with this box as its parent, so it must exist before initialiserObjet adds it.
	 */
	public GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne$GWDINT_selectionne_Option_0 mWD_Option_0 = new GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne$GWDINT_selectionne_Option_0(this);

	GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne(GWDFFEN_menu$GWDZR_Visite zrVisite)
	{
		this.zrVisite = zrVisite;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(zrVisite.menu.getWDFenetreThis());
		super.setNom("INT_selectionne");
		super.setPlan(4);
		super.ajouterOption(mWD_Option_0);
		// Sets up the added option; it must follow ajouterOption and precede
		// terminerInitialisation.
		super.initialiserSousObjets();
		super.terminerInitialisation();
	}
}
