/*
 * Sets up the edit field for column tenom of the constat file in the menu window reached through
 * the parent tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Tenom of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Tenom
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Tenom(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Tenom");
		super.setLibelle("Tenom");
		// Spans y 504 to 574, after tmel, which ends at 430 + 70 = 500.
		super.setPositionInitiale(10,504);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","tenom");
		super.terminerInitialisation();
	}
}
