/*
 * Sets up the "TU / DC" pane of the visit tab with 15 controls owned by GWDONG_visite. It names
 * and titles itself and binds to the menu window, then initialises and adds each control in order
 * before terminerInitialisation. LIB_SansNom7 at (10,960) and LIB_SansNom21 at (10,1090) are the
 * labels from these files attached here.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 7 of the visit tab ("TU / DC"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet7
	extends WDVolet
{
	/**
	 * Enclosing tab object that owns the controls attached below.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet7(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Each mWD_ field must be non-null when this runs; the first null one stops the sequence with
	 * a NullPointerException.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet7");
		super.setLibelle("TU / DC");
		parentVisite.mWD_LIB_Libelle36.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle36);
		parentVisite.mWD_SEL_TU1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_TU1);
		parentVisite.mWD_SEL_TU2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_TU2);
		parentVisite.mWD_SAI_TU3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_TU3);
		parentVisite.mWD_LIB_Libelle37.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle37);
		parentVisite.mWD_SEL_DC2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_DC2);
		parentVisite.mWD_SAI_DC3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_DC3);
		parentVisite.mWD_IMG_2_2_1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_2_2_1);
		parentVisite.mWD_IMG_2_2_2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_2_2_2);
		parentVisite.mWD_SAI_TU6.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_TU6);
		// SEL_DC1 is added after DC2, DC3 and TU6, so attachment order follows the code, not the
		// numeric suffixes.
		parentVisite.mWD_SEL_DC1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_DC1);
		parentVisite.mWD_LIB_SansNom15.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom15);
		parentVisite.mWD_LIB_SansNom7.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom7);
		parentVisite.mWD_SEL_DC4.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_DC4);
		parentVisite.mWD_LIB_SansNom21.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom21);
		super.terminerInitialisation();
	}
}
