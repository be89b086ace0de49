/*
 * Builds the "Signature exploitant" pane of the visit tab from 10 controls owned by GWDONG_visite.
 * It first sets the pane's name, window and title, then initialises each control and adds it in
 * the written order, and finally calls terminerInitialisation.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 9 of the visit tab ("Signature exploitant"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet9
	extends WDVolet
{
	/**
	 * Enclosing tab object that supplies the window and the controls.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet9(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * All of parentVisite, fenetreMenu and the listed mWD_ fields must be non-null; a null one
	 * throws NullPointerException partway through.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet9");
		super.setLibelle("Signature exploitant");
		parentVisite.mWD_LIB_Libelle38.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle38);
		parentVisite.mWD_BTN_effsignature.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_BTN_effsignature);
		parentVisite.mWD_SAI_exp_obs.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_exp_obs);
		parentVisite.mWD_LIB_Libelle15.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle15);
		parentVisite.mWD_SAI_RCE.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_RCE);
		parentVisite.mWD_SAI_exp_liste.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_exp_liste);
		// Unlike pane 8, IMG_SIGNATURE2 is added after the text fields, not beside
		// BTN_effsignature.
		parentVisite.mWD_IMG_SIGNATURE2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_SIGNATURE2);
		parentVisite.mWD_INT_MAJS2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_MAJS2);
		parentVisite.mWD_INT_PRES2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_PRES2);
		parentVisite.mWD_SAI_Dateexploitant.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Dateexploitant);
		super.terminerInitialisation();
	}
}
