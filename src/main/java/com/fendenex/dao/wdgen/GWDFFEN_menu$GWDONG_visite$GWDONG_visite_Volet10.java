/*
 * Sets up the "Photos" pane of the visit tab. After naming itself and binding to the menu window,
 * it walks 13 controls held by GWDONG_visite, initialising each and then adding it, and finishes
 * with terminerInitialisation. Among them is LIB_photoencours, whose own initialiserObjet sets its
 * name, position (10,646) and size (340,36).
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 10 of the visit tab ("Photos"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet10
	extends WDVolet
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet10(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Requires parentVisite.fenetreMenu and every listed mWD_ field to be non-null; the first null
	 * one stops the sequence with a NullPointerException.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet10");
		super.setLibelle("Photos");
		parentVisite.mWD_BTN_Enregistrement.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_BTN_Enregistrement);
		parentVisite.mWD_BTN_modifier.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_BTN_modifier);
		parentVisite.mWD_IMG_fiche1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_fiche1);
		parentVisite.mWD_IMG_fiche2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_fiche2);
		parentVisite.mWD_IMG_fiche3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_fiche3);
		parentVisite.mWD_IMG_agrandissement.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_agrandissement);
		parentVisite.mWD_LIB_Libelle17.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle17);
		// LIB_photoencours is attached to this pane only; no other pane in these files adds it.
		parentVisite.mWD_LIB_photoencours.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_photoencours);
		parentVisite.mWD_INT_photomodifiee.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_photomodifiee);
		parentVisite.mWD_BTN_effacementphoto.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_BTN_effacementphoto);
		parentVisite.mWD_INT_photomodifiee1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_photomodifiee1);
		parentVisite.mWD_INT_photomodifiee2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_photomodifiee2);
		parentVisite.mWD_INT_photomodifiee3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_INT_photomodifiee3);
		// Comes after the last ajouterChamp, closing the pane's setup once all 13 controls are in.
		super.terminerInitialisation();
	}
}
