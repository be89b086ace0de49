/*
 * Fills the "Exploitant" pane of the visit tab with 20 controls owned by the enclosing
 * GWDONG_visite object. After setting the pane's name, window and title, it initialises each
 * control and adds it, one pair at a time, then calls terminerInitialisation. The SAI_AVtype
 * fields are not taken in numeric order (AVtype, AVtype1, AVtype3, AVtype4, AVtype5, AVtype2); the
 * sequence of ajouterChamp calls follows the code, not the suffixes.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 4 of the visit tab ("Exploitant"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet4
	extends WDVolet
{
	/**
	 * Enclosing tab object; source of the window and of every control added here.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet4(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * parentVisite and each mWD_ field it reads must be non-null before this runs; the method
	 * itself creates no control.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet4");
		super.setLibelle("Exploitant");
		parentVisite.mWD_LIB_Libelle28.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle28);
		parentVisite.mWD_COMBO_visiteur.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_COMBO_visiteur);
		parentVisite.mWD_SAI_Tnom.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Tnom);
		parentVisite.mWD_SAI_Tadr.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Tadr);
		parentVisite.mWD_SAI_Ttel.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Ttel);
		parentVisite.mWD_SAI_Tmel.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Tmel);
		parentVisite.mWD_SAI_Tenom.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Tenom);
		parentVisite.mWD_SAI_Tefon.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_Tefon);
		parentVisite.mWD_BTN_Ajout3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_BTN_Ajout3);
		parentVisite.mWD_LIB_Libelle39.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle39);
		parentVisite.mWD_SAI_AVtype.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_AVtype);
		parentVisite.mWD_SAI_TU4.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_TU4);
		parentVisite.mWD_SAI_AVtype1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_AVtype1);
		parentVisite.mWD_SAI_AVtype3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_AVtype3);
		parentVisite.mWD_SAI_TU5.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_TU5);
		parentVisite.mWD_SAI_AVtype4.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_AVtype4);
		parentVisite.mWD_SAI_AVtype5.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_AVtype5);
		parentVisite.mWD_IMG_1_10.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_1_10);
		parentVisite.mWD_SAI_AVtype2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_AVtype2);
		// LIB_SansNom18 is added last; its setup gives it position (10,1388) and size (340,36).
		parentVisite.mWD_LIB_SansNom18.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom18);
		// Called once all 20 controls are in the pane.
		super.terminerInitialisation();
	}
}
