/*
 * Declares a 340 by 36 label of the visit group at (10,1168) on plane 3, with no caption set here,
 * placed in the menu window reached through its parent.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label LIB_Libelle34 of the visit tab, pane 3.
 */
class GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle34
	extends WDLibelle
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle34(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("LIB_Libelle34");
		super.setPositionInitiale(10,1168);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
