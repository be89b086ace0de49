/*
 * Binds an edit field to column avtype2 of the constat file inside the parent tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_AVtype2 of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype2
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_AVtype2");
		super.setLibelle("AVtype2");
		// At y 1314 it lies below the other avtype fields, whose lowest bottom edge is 1136 + 70 =
		// 1206.
		super.setPositionInitiale(10,1314);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","avtype2");
		super.terminerInitialisation();
	}
}
