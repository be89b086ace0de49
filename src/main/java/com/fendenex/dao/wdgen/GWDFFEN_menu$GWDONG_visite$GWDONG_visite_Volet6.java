/*
 * Builds the "PT" pane of the visit tab, the largest here with 26 controls from the enclosing
 * GWDONG_visite object. After the pane's name, window and title are set, each control gets its
 * initialiserObjet call and is then handed to ajouterChamp, and terminerInitialisation ends the
 * sequence. From SEL_PT1 on, the code alternates a selector or field with a LIB_SansNom label:
 * SEL_PT1 with SansNom8, SEL_PT2 with SansNom9, and so on through SAI_PT62 with SansNom20.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.onglet.WDVolet;

/**
 * Pane 6 of the visit tab ("PT"): initialises its controls and adds them to itself.
 */
class GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet6
	extends WDVolet
{
	/**
	 * Enclosing tab object; supplies both the window reference and all 26 controls.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet6(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Needs every mWD_ field named below to be set before it runs; a null one throws a
	 * NullPointerException after the earlier controls are attached.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("ONG_visite_Volet6");
		super.setLibelle("PT");
		parentVisite.mWD_SEL_PT21.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_PT21);
		parentVisite.mWD_SEL_PT31.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_PT31);
		parentVisite.mWD_SAI_PT32.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_PT32);
		parentVisite.mWD_SAI_pt61.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_pt61);
		parentVisite.mWD_SAI_PT34.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_PT34);
		parentVisite.mWD_SAI_PT5.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_PT5);
		parentVisite.mWD_LIB_PT21.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_PT21);
		parentVisite.mWD_IMG_2_14.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_IMG_2_14);
		parentVisite.mWD_LIB_Libelle40.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_Libelle40);
		parentVisite.mWD_SAI_echelle.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_echelle);
		parentVisite.mWD_SEL_PT1.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_PT1);
		// LIB_SansNom8's own setup places it at (10,874); SansNom9 follows at (10,1004) and
		// SansNom20 at (10,1768), each with size (340,36).
		parentVisite.mWD_LIB_SansNom8.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom8);
		parentVisite.mWD_SEL_PT2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_PT2);
		parentVisite.mWD_LIB_SansNom9.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom9);
		parentVisite.mWD_SEL_PT3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_PT3);
		parentVisite.mWD_LIB_SansNom10.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom10);
		parentVisite.mWD_SEL_NT2.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_NT2);
		parentVisite.mWD_LIB_SansNom11.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom11);
		parentVisite.mWD_SEL_NT3.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_NT3);
		parentVisite.mWD_LIB_SansNom12.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom12);
		parentVisite.mWD_SEL_PT4.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_PT4);
		parentVisite.mWD_LIB_SansNom13.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom13);
		parentVisite.mWD_SEL_PT7.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SEL_PT7);
		parentVisite.mWD_LIB_SansNom14.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom14);
		parentVisite.mWD_SAI_PT62.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_SAI_PT62);
		parentVisite.mWD_LIB_SansNom20.initialiserObjet();
		super.ajouterChamp(parentVisite.mWD_LIB_SansNom20);
		// Runs only after the last pair, SAI_PT62 and LIB_SansNom20.
		super.terminerInitialisation();
	}
}
