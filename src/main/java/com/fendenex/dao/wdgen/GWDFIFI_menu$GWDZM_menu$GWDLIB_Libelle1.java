/*
 * Builds the 170x40 label LIB_Libelle1 with the text "Constat", attached to the internal window
 * reached through its parent sliding menu.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label of the sliding menu's row 2 ("Constat").
 */
class GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle1
	extends WDLibelle
{
	/**
	 * Fixed by the constructor and used only by initialiserObjet to locate the window.
	 */
	final GWDFIFI_menu$GWDZM_menu zmMenu;

	GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle1(GWDFIFI_menu$GWDZM_menu _parent)
	{
		this.zmMenu = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(zmMenu.fenetreMenu.getWDFenetreInterneThis());
		super.setNom("LIB_Libelle1");
		super.setLibelle("Constat");
		super.setTailleInitiale(170,40);
	}
}
