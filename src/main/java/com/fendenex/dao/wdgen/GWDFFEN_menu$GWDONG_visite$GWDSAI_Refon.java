/*
 * Configures an edit field bound to column refon of the constat file and hooks it to the parent
 * tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Refon of the visit tab, pane 3.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Refon
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Refon(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Refon");
		super.setLibelle("Refon");
		// Spans y 312 to 382, after renom, which ends at 238 + 70 = 308.
		super.setPositionInitiale(10,312);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","refon");
		super.terminerInitialisation();
	}
}
