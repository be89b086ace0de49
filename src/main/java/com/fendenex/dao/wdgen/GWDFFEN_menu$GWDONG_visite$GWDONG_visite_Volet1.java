/*
 * Builds the first pane of the visit tab control, titled "Lieu", out of 20 controls that the
 * enclosing GWDONG_visite object owns as fields. The pane names itself and binds to the menu
 * window. Then, for each control in turn, it calls that control's initialiserObjet and hands it to
 * ajouterChamp, and it closes with terminerInitialisation. The pane creates none of these
 * controls; it only sets them up and attaches them.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 1 of the visit tab ("Lieu"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet1
	extends WDVolet
{
	/**
	 * Enclosing tab object; it holds both the window reference and every control this pane
	 * attaches.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Must run after parentVisite and all its mWD_ fields exist, since each is dereferenced here;
	 * a null one throws NullPointerException partway, leaving earlier controls already added.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet1");
		super.setLibelle("Lieu");
		// Each control is initialised before ajouterChamp receives it, so the pane never holds a
		// control whose initialiserObjet has not run.
		parentVisite.mWD_SAI_Date.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Date);
		parentVisite.mWD_SAI_heure.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_heure);
		parentVisite.mWD_SAI_Latitude.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Latitude);
		parentVisite.mWD_SAI_Longitude.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Longitude);
		parentVisite.mWD_BTN_geolocaliser.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_BTN_geolocaliser);
		parentVisite.mWD_SAI_Lcom.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Lcom);
		parentVisite.mWD_SAI_Lvoi.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Lvoi);
		parentVisite.mWD_SAI_Lnum.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Lnum);
		parentVisite.mWD_LIB_Libelle19.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle19);
		parentVisite.mWD_SAI_Lhor.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Lhor);
		parentVisite.mWD_LIB_Libelle20.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle20);
		parentVisite.mWD_SEL_DST.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_DST);
		parentVisite.mWD_COMBO_natresend.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_COMBO_natresend);
		parentVisite.mWD_SAI_Lcod.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Lcod);
		parentVisite.mWD_COMBO_carouvcon.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_COMBO_carouvcon);
		parentVisite.mWD_SAI_DR.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_DR);
		parentVisite.mWD_COMBO_type.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_COMBO_type);
		parentVisite.mWD_IMG_1_1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_1_1);
		parentVisite.mWD_IMG_1_2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_1_2);
		parentVisite.mWD_LIB_SansNom16.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom16);
		super.terminerInitialisation();
	}
}
