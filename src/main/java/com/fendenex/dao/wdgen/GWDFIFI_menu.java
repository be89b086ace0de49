package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreInterne;

/**
 * The internal window FI_menu: FEN_menu's sliding menu, the nine rows of ZM_menu.
 */
public class GWDFIFI_menu extends WDFenetreInterne
{
	public GWDFIFI_menu$GWDZM_menu mWD_ZM_menu = new GWDFIFI_menu$GWDZM_menu(this);

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setNom("FI_menu");
	}

	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		// The menu zone is initialised here, after the window's own sub-objects.
		mWD_ZM_menu.initialiserObjet();
	}

	/** Puts the new report's tab on its first pane and follows it. */
	public void fWD_choixonglet()
	{
		// Pane 1 is set first so that fWD_suivi_onglet receives the tab with its new value.
		GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.setValeur(1);
		GWDPDAOV2.projectInstance.getFENmenu().fWD_suivi_onglet(GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite);
	}
}
