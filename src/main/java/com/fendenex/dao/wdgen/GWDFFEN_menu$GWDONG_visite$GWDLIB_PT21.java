/*
 * Declares a 340 by 36 label of the visit group at (10,526) on plane 3, with no caption set here,
 * placed in the menu window reached through its parent.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label LIB_PT21 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDLIB_PT21
	extends WDLibelle
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDLIB_PT21(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("LIB_PT21");
		super.setPositionInitiale(10,526);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
