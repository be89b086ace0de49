/*
 * Assembles the "Réponses" pane of the visit tab from 18 controls held by GWDONG_visite. After
 * naming the pane and binding it to the menu window, it initialises each control and passes it to
 * ajouterChamp in the order written, ending with terminerInitialisation. Three labels set up in
 * these files land here: LIB_SansNom5 at (10,1120), LIB_SansNom6 at (10,1250) and LIB_SansNom19 at
 * (10,1290), all of size (340,36).
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 5 of the visit tab ("Réponses"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet5
	extends WDVolet
{
	/**
	 * Enclosing tab object that owns every control attached below.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet5(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * A null parentVisite, fenetreMenu or mWD_ field throws a NullPointerException, leaving the
	 * controls before it already added.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet5");
		super.setLibelle("Réponses");
		parentVisite.mWD_LIB_Libelle30.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle30);
		parentVisite.mWD_LIB_Libelle31.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle31);
		parentVisite.mWD_SEL_ST1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_ST1);
		parentVisite.mWD_LIB_Libelle32.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle32);
		parentVisite.mWD_SEL_ST2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_ST2);
		parentVisite.mWD_SEL_NT1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_NT1);
		parentVisite.mWD_LIB_Libelle33.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle33);
		parentVisite.mWD_SAI_AC2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_AC2);
		parentVisite.mWD_SEL_AC3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_AC3);
		parentVisite.mWD_COMBO_ST3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_COMBO_ST3);
		parentVisite.mWD_IMG_2_11.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_2_11);
		parentVisite.mWD_IMG_2_12.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_2_12);
		parentVisite.mWD_IMG_2_13.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_2_13);
		parentVisite.mWD_SEL_OS.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_OS);
		// The labels are interleaved with selectors rather than grouped, so their ajouterChamp
		// order is SansNom5, SansNom6, SansNom19.
		parentVisite.mWD_LIB_SansNom5.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom5);
		parentVisite.mWD_SEL_AC1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_AC1);
		parentVisite.mWD_LIB_SansNom6.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom6);
		parentVisite.mWD_LIB_SansNom19.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom19);
		super.terminerInitialisation();
	}
}
