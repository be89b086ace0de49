/*
 * Creates the 170x40 label LIB_Libelle6 with the text "Liste des constats", placed in the parent
 * sliding menu's internal window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label of the sliding menu's row 3 ("Liste des constats").
 */
class GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle6
	extends WDLibelle
{
	final GWDFIFI_menu$GWDZM_menu zmMenu;

	GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle6(GWDFIFI_menu$GWDZM_menu _parent)
	{
		this.zmMenu = _parent;
	}

	public void initialiserObjet()
	{
		// The base initialisation runs first; the window, name, text and size set after it are
		// applied on top of it.
		super.initialiserObjet();
		super.setFenetre(zmMenu.fenetreMenu.getWDFenetreInterneThis());
		super.setNom("LIB_Libelle6");
		super.setLibelle("Liste des constats");
		super.setTailleInitiale(170,40);
	}
}
