/*
 * Sets up the "Travaux" pane of the visit tab from 18 controls owned by the enclosing
 * GWDONG_visite object. It names itself and takes the window from parentVisite.fenetreMenu. It
 * then runs an initialise-then-add pair for each control in a fixed order before calling
 * terminerInitialisation. The last control, LIB_SansNom2, is one of the labels whose setup appears
 * in these files, at position (10,1126).
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 2 of the visit tab ("Travaux"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet2
	extends WDVolet
{
	/**
	 * Enclosing tab object passed in by the constructor; it owns every control this pane attaches.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Each mWD_ field read here must already refer to a constructed control, or a
	 * NullPointerException stops the pane halfway.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet2");
		super.setLibelle("Travaux");
		parentVisite.mWD_INT_T6.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_T6);
		parentVisite.mWD_INT_T7.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_T7);
		parentVisite.mWD_INT_T8.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_T8);
		parentVisite.mWD_INT_T9.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_T9);
		parentVisite.mWD_INT_T10.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_T10);
		parentVisite.mWD_SAI_T7.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_T7);
		parentVisite.mWD_LIB_Libelle7.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle7);
		parentVisite.mWD_LIB_Libelle21.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle21);
		parentVisite.mWD_SAI_DIn.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_DIn);
		parentVisite.mWD_SEL_TPAR.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_TPAR);
		parentVisite.mWD_LIB_Libelle22.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle22);
		parentVisite.mWD_SEL_NAT.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_NAT);
		parentVisite.mWD_IMG_1_3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_1_3);
		parentVisite.mWD_IMG_1_4.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_1_4);
		parentVisite.mWD_LIB_Libelle25.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle25);
		parentVisite.mWD_SEL_DTDICT.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_DTDICT);
		parentVisite.mWD_SEL_retp.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_retp);
		// LIB_SansNom2's initialiserObjet sets its name, size (340,36) and position before this
		// pane adds it.
		parentVisite.mWD_LIB_SansNom2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom2);
		super.terminerInitialisation();
	}
}
