/*
 * Declares a 340 by 36 label of the visit group at (10,334) on plane 3, with no caption set here,
 * placed in the menu window reached through its parent.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label LIB_Libelle14 of the visit tab, pane 8.
 */
class GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle14
	extends WDLibelle
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle14(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("LIB_Libelle14");
		super.setPositionInitiale(10,334);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
