/*
 * Sets up the 170x40 label LIB_Libelle5 reading "Administration", attached to the internal window
 * reached through its parent sliding menu.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label of the sliding menu's row 8 ("Administration").
 */
class GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle5
	extends WDLibelle
{
	final GWDFIFI_menu$GWDZM_menu zmMenu;

	/**
	 * Stores the parent only; nothing else is set up until initialiserObjet runs.
	 */
	GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle5(GWDFIFI_menu$GWDZM_menu _parent)
	{
		this.zmMenu = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(zmMenu.fenetreMenu.getWDFenetreInterneThis());
		super.setNom("LIB_Libelle5");
		super.setLibelle("Administration");
		super.setTailleInitiale(170,40);
	}
}
