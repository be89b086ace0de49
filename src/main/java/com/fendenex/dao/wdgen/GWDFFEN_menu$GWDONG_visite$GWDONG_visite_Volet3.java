/*
 * Builds the "Contacts" pane of the visit tab. It names and titles itself, binds to the window
 * returned by parentVisite.fenetreMenu.getWDFenetreThis(), and attaches 17 controls of the
 * enclosing GWDONG_visite, each initialised just before ajouterChamp takes it. The final call,
 * terminerInitialisation, comes after the last control is added.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 3 of the visit tab ("Contacts"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet3
	extends WDVolet
{
	/**
	 * Owner of the controls attached below; fixed at construction.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet3(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Fails with a NullPointerException at the first control field still null, after earlier
	 * controls have already been added to the pane.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet3");
		super.setLibelle("Contacts");
		parentVisite.mWD_LIB_Libelle26.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle26);
		parentVisite.mWD_SAI_Rnom.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Rnom);
		parentVisite.mWD_SAI_Radr.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Radr);
		parentVisite.mWD_SAI_Renom.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Renom);
		parentVisite.mWD_SAI_Refon.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Refon);
		parentVisite.mWD_LIB_Libelle27.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle27);
		parentVisite.mWD_SAI_Enom.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Enom);
		parentVisite.mWD_SAI_Eadr.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Eadr);
		parentVisite.mWD_SAI_Etel.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Etel);
		parentVisite.mWD_SAI_Emel.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Emel);
		parentVisite.mWD_SAI_Eenom.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Eenom);
		parentVisite.mWD_SAI_Eefon.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Eefon);
		parentVisite.mWD_SEL_EEP.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_EEP);
		parentVisite.mWD_IMG_1_5.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_1_5);
		parentVisite.mWD_IMG_1_9.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_1_9);
		parentVisite.mWD_LIB_Libelle34.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle34);
		// LIB_SansNom17 is added only by this pane; its own setup places it at (10,1208) with size
		// (340,36).
		parentVisite.mWD_LIB_SansNom17.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom17);
		super.terminerInitialisation();
	}
}
