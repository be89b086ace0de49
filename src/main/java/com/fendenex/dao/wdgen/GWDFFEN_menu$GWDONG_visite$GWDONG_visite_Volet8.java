/*
 * Assembles the "Signature exécutant" pane of the visit tab from 11 controls held by
 * GWDONG_visite. Each control is initialised and then added in the written order, after the pane's
 * name, window and title are set and before terminerInitialisation.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 8 of the visit tab ("Signature exécutant"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet8
	extends WDVolet
{
	/**
	 * Enclosing tab object; owns every control attached here.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet8(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Dereferences parentVisite, its fenetreMenu and each listed mWD_ field, so all must be set
	 * before this is called.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet8");
		super.setLibelle("Signature exécutant");
		parentVisite.mWD_LIB_Libelle16.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle16);
		// IMG_SIGNATURE1 and BTN_effsignature1 are added back to back, right after the first
		// label.
		parentVisite.mWD_IMG_SIGNATURE1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_SIGNATURE1);
		parentVisite.mWD_BTN_effsignature1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_BTN_effsignature1);
		parentVisite.mWD_LIB_Libelle14.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle14);
		parentVisite.mWD_SAI_RCV.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_RCV);
		parentVisite.mWD_SAI_exe_obs.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_exe_obs);
		parentVisite.mWD_SAI_exe_liste.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_exe_liste);
		parentVisite.mWD_IMG_2_2_4.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_2_2_4);
		parentVisite.mWD_INT_MAJS1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_MAJS1);
		parentVisite.mWD_INT_PRES1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_PRES1);
		parentVisite.mWD_SAI_Dateexecutant.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Dateexecutant);
		super.terminerInitialisation();
	}
}
