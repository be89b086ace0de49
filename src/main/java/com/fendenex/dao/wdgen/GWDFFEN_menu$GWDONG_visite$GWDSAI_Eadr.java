/*
 * Sets up an edit field for column eadr of the constat file inside the parent visit tab's menu
 * window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Eadr of the visit tab, pane 3.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Eadr
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Eadr(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Eadr");
		super.setLibelle("Eadr");
		// Spans y 500 to 570, leaving a 4-unit gap before etel, which starts at 574.
		super.setPositionInitiale(10,500);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","eadr");
		super.terminerInitialisation();
	}
}
