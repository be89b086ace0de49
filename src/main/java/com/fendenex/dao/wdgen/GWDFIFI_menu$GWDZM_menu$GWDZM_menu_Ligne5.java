/*
 * Builds one row of the sliding menu. On initialisation it takes the window reached through its
 * parent menu and its row name, then initialises an image and a label that the parent menu holds
 * and adds both to the row, image first.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.zml.WDLigneZoneMultiligne;

/**
 * Row 5 of the sliding menu ("Document Cerfa"): its icon and its label.
 */
class GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne5
	extends WDLigneZoneMultiligne
{
	final GWDFIFI_menu$GWDZM_menu zmMenu;

	GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne5(GWDFIFI_menu$GWDZM_menu _parent)
	{
		this.zmMenu = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(zmMenu.fenetreMenu.getWDFenetreInterneThis());
		super.setNom("ZM_menu_Ligne5");
		zmMenu.mWD_IMG_Vignette4.initialiserObjet();
		super.ajouterChamp(zmMenu.mWD_IMG_Vignette4);
		zmMenu.mWD_LIB_Libelle4.initialiserObjet();
		super.ajouterChamp(zmMenu.mWD_LIB_Libelle4);
	}
}
