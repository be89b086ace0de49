/*
 * Creates the 170x40 label LIB_Libelle3 showing "Carte", inside the internal window that its
 * parent sliding menu provides.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label of the sliding menu's row 4 ("Carte").
 */
class GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle3
	extends WDLibelle
{
	final GWDFIFI_menu$GWDZM_menu zmMenu;

	GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle3(GWDFIFI_menu$GWDZM_menu _parent)
	{
		this.zmMenu = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The window is fetched through zmMenu.fenetreMenu, so the parent must be set and
		// initialised before this runs.
		super.setFenetre(zmMenu.fenetreMenu.getWDFenetreInterneThis());
		super.setNom("LIB_Libelle3");
		super.setLibelle("Carte");
		super.setTailleInitiale(170,40);
	}
}
