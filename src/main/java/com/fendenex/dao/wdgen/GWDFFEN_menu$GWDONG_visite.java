/*
 * Builds one tab control for a GWDFFEN_menu window on top of the WDOnglet base class and keeps its
 * child controls as public fields. The constructor creates every child object, in declaration
 * order, before it stores the owning window. initialiserObjet then sets the tab's literal
 * properties, enables the modification listener, initializes and registers the ten Volet panes in
 * order, and ends with terminerInitialisation. After that, each modification() call runs the base
 * class handling first and then passes this tab to the window's fWD_suivi_onglet method.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

/**
 * Package-private, so only code in com.fendenex.dao.wdgen can name it. Every child field below is
 * built with this tab as its constructor argument. The class overrides four base methods:
 * activerEcoute, initialiserObjet, initialiserSousObjets and modification.
 */
class GWDFFEN_menu$GWDONG_visite extends WDOnglet
{
	/**
	 * Owning window, assigned once in the constructor and read twice later: by initialiserObjet to
	 * get the window for setFenetre, and by modification to report a change. It is still null
	 * while the field initializers below run, because Java runs them before the constructor body
	 * reaches the assignment.
	 */
	final GWDFFEN_menu fenetreMenu;
	
	/**
	 * Each child field is created by its initializer in declaration order, and each receives this
	 * tab. At that moment fenetreMenu has not been assigned yet, so a child constructor that
	 * reached back through the tab to the window would find null. The fields are public and not
	 * final, so other code can replace them.
	 */
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Date mWD_SAI_Date = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Date(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_heure mWD_SAI_heure = new GWDFFEN_menu$GWDONG_visite$GWDSAI_heure(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Latitude mWD_SAI_Latitude = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Latitude(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Longitude mWD_SAI_Longitude = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Longitude(this);
	public GWDFFEN_menu$GWDONG_visite$GWDBTN_geolocaliser mWD_BTN_geolocaliser = new GWDFFEN_menu$GWDONG_visite$GWDBTN_geolocaliser(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Lcom mWD_SAI_Lcom = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Lcom(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Lvoi mWD_SAI_Lvoi = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Lvoi(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Lnum mWD_SAI_Lnum = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Lnum(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle19 mWD_LIB_Libelle19 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle19(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Lhor mWD_SAI_Lhor = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Lhor(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle20 mWD_LIB_Libelle20 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle20(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_DST mWD_SEL_DST = new GWDFFEN_menu$GWDONG_visite$GWDSEL_DST(this);
	public GWDFFEN_menu$GWDONG_visite$GWDCOMBO_natresend mWD_COMBO_natresend = new GWDFFEN_menu$GWDONG_visite$GWDCOMBO_natresend(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Lcod mWD_SAI_Lcod = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Lcod(this);
	public GWDFFEN_menu$GWDONG_visite$GWDCOMBO_carouvcon mWD_COMBO_carouvcon = new GWDFFEN_menu$GWDONG_visite$GWDCOMBO_carouvcon(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_DR mWD_SAI_DR = new GWDFFEN_menu$GWDONG_visite$GWDSAI_DR(this);
	public GWDFFEN_menu$GWDONG_visite$GWDCOMBO_type mWD_COMBO_type = new GWDFFEN_menu$GWDONG_visite$GWDCOMBO_type(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_1_1 mWD_IMG_1_1 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_1_1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_1_2 mWD_IMG_1_2 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_1_2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom16 mWD_LIB_SansNom16 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom16(this);
	/**
	 * First of the ten pane fields, Volet1 to Volet10. These are the ones initialiserSousObjets
	 * initializes and passes to ajouterVolet. If any of them were set to null before
	 * initialiserObjet runs, that method would throw a NullPointerException when it dereferences
	 * the field.
	 */
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet1 mWD_ONG_visite_Volet1 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_T6 mWD_INT_T6 = new GWDFFEN_menu$GWDONG_visite$GWDINT_T6(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_T7 mWD_INT_T7 = new GWDFFEN_menu$GWDONG_visite$GWDINT_T7(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_T8 mWD_INT_T8 = new GWDFFEN_menu$GWDONG_visite$GWDINT_T8(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_T9 mWD_INT_T9 = new GWDFFEN_menu$GWDONG_visite$GWDINT_T9(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_T10 mWD_INT_T10 = new GWDFFEN_menu$GWDONG_visite$GWDINT_T10(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_T7 mWD_SAI_T7 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_T7(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle7 mWD_LIB_Libelle7 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle7(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle21 mWD_LIB_Libelle21 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle21(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_DIn mWD_SAI_DIn = new GWDFFEN_menu$GWDONG_visite$GWDSAI_DIn(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_TPAR mWD_SEL_TPAR = new GWDFFEN_menu$GWDONG_visite$GWDSEL_TPAR(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle22 mWD_LIB_Libelle22 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle22(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_NAT mWD_SEL_NAT = new GWDFFEN_menu$GWDONG_visite$GWDSEL_NAT(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_1_3 mWD_IMG_1_3 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_1_3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_1_4 mWD_IMG_1_4 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_1_4(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle25 mWD_LIB_Libelle25 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle25(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_DTDICT mWD_SEL_DTDICT = new GWDFFEN_menu$GWDONG_visite$GWDSEL_DTDICT(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_retp mWD_SEL_retp = new GWDFFEN_menu$GWDONG_visite$GWDSEL_retp(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom2 mWD_LIB_SansNom2 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom2(this);
	/**
	 * Second pane. Its place in initialiserSousObjets, not its place among these declarations,
	 * decides when ajouterVolet receives it; that place is right after Volet1.
	 */
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet2 mWD_ONG_visite_Volet2 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle26 mWD_LIB_Libelle26 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle26(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Rnom mWD_SAI_Rnom = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Rnom(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Radr mWD_SAI_Radr = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Radr(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Renom mWD_SAI_Renom = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Renom(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Refon mWD_SAI_Refon = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Refon(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle27 mWD_LIB_Libelle27 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle27(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Enom mWD_SAI_Enom = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Enom(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Eadr mWD_SAI_Eadr = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Eadr(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Etel mWD_SAI_Etel = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Etel(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Emel mWD_SAI_Emel = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Emel(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Eenom mWD_SAI_Eenom = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Eenom(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Eefon mWD_SAI_Eefon = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Eefon(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_EEP mWD_SEL_EEP = new GWDFFEN_menu$GWDONG_visite$GWDSEL_EEP(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_1_5 mWD_IMG_1_5 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_1_5(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_1_9 mWD_IMG_1_9 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_1_9(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle34 mWD_LIB_Libelle34 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle34(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom17 mWD_LIB_SansNom17 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom17(this);
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet3 mWD_ONG_visite_Volet3 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle28 mWD_LIB_Libelle28 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle28(this);
	public GWDFFEN_menu$GWDONG_visite$GWDCOMBO_visiteur mWD_COMBO_visiteur = new GWDFFEN_menu$GWDONG_visite$GWDCOMBO_visiteur(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Tnom mWD_SAI_Tnom = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Tnom(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Tadr mWD_SAI_Tadr = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Tadr(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Ttel mWD_SAI_Ttel = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Ttel(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Tmel mWD_SAI_Tmel = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Tmel(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Tenom mWD_SAI_Tenom = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Tenom(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Tefon mWD_SAI_Tefon = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Tefon(this);
	public GWDFFEN_menu$GWDONG_visite$GWDBTN_Ajout3 mWD_BTN_Ajout3 = new GWDFFEN_menu$GWDONG_visite$GWDBTN_Ajout3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle39 mWD_LIB_Libelle39 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle39(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype mWD_SAI_AVtype = new GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_TU4 mWD_SAI_TU4 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_TU4(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype1 mWD_SAI_AVtype1 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype3 mWD_SAI_AVtype3 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_TU5 mWD_SAI_TU5 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_TU5(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype4 mWD_SAI_AVtype4 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype4(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype5 mWD_SAI_AVtype5 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype5(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_1_10 mWD_IMG_1_10 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_1_10(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype2 mWD_SAI_AVtype2 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom18 mWD_LIB_SansNom18 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom18(this);
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet4 mWD_ONG_visite_Volet4 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet4(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle30 mWD_LIB_Libelle30 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle30(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle31 mWD_LIB_Libelle31 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle31(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_ST1 mWD_SEL_ST1 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_ST1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle32 mWD_LIB_Libelle32 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle32(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_ST2 mWD_SEL_ST2 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_ST2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_NT1 mWD_SEL_NT1 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_NT1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle33 mWD_LIB_Libelle33 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle33(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_AC2 mWD_SAI_AC2 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_AC2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_AC3 mWD_SEL_AC3 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_AC3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDCOMBO_ST3 mWD_COMBO_ST3 = new GWDFFEN_menu$GWDONG_visite$GWDCOMBO_ST3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_2_11 mWD_IMG_2_11 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_2_11(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_2_12 mWD_IMG_2_12 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_2_12(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_2_13 mWD_IMG_2_13 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_2_13(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_OS mWD_SEL_OS = new GWDFFEN_menu$GWDONG_visite$GWDSEL_OS(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom5 mWD_LIB_SansNom5 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom5(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_AC1 mWD_SEL_AC1 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_AC1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom6 mWD_LIB_SansNom6 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom6(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom19 mWD_LIB_SansNom19 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom19(this);
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet5 mWD_ONG_visite_Volet5 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet5(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_PT21 mWD_SEL_PT21 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_PT21(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_PT31 mWD_SEL_PT31 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_PT31(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_PT32 mWD_SAI_PT32 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_PT32(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_pt61 mWD_SAI_pt61 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_pt61(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_PT34 mWD_SAI_PT34 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_PT34(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_PT5 mWD_SAI_PT5 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_PT5(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_PT21 mWD_LIB_PT21 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_PT21(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_2_14 mWD_IMG_2_14 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_2_14(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle40 mWD_LIB_Libelle40 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle40(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_echelle mWD_SAI_echelle = new GWDFFEN_menu$GWDONG_visite$GWDSAI_echelle(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_PT1 mWD_SEL_PT1 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_PT1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom8 mWD_LIB_SansNom8 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom8(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_PT2 mWD_SEL_PT2 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_PT2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom9 mWD_LIB_SansNom9 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom9(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_PT3 mWD_SEL_PT3 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_PT3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom10 mWD_LIB_SansNom10 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom10(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_NT2 mWD_SEL_NT2 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_NT2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom11 mWD_LIB_SansNom11 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom11(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_NT3 mWD_SEL_NT3 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_NT3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom12 mWD_LIB_SansNom12 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom12(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_PT4 mWD_SEL_PT4 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_PT4(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom13 mWD_LIB_SansNom13 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom13(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_PT7 mWD_SEL_PT7 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_PT7(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom14 mWD_LIB_SansNom14 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom14(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_PT62 mWD_SAI_PT62 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_PT62(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom20 mWD_LIB_SansNom20 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom20(this);
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet6 mWD_ONG_visite_Volet6 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet6(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle36 mWD_LIB_Libelle36 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle36(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_TU1 mWD_SEL_TU1 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_TU1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_TU2 mWD_SEL_TU2 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_TU2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_TU3 mWD_SAI_TU3 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_TU3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle37 mWD_LIB_Libelle37 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle37(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_DC2 mWD_SEL_DC2 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_DC2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_DC3 mWD_SAI_DC3 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_DC3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_2_2_1 mWD_IMG_2_2_1 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_2_2_1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_2_2_2 mWD_IMG_2_2_2 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_2_2_2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_TU6 mWD_SAI_TU6 = new GWDFFEN_menu$GWDONG_visite$GWDSAI_TU6(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_DC1 mWD_SEL_DC1 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_DC1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom15 mWD_LIB_SansNom15 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom15(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom7 mWD_LIB_SansNom7 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom7(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSEL_DC4 mWD_SEL_DC4 = new GWDFFEN_menu$GWDONG_visite$GWDSEL_DC4(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom21 mWD_LIB_SansNom21 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom21(this);
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet7 mWD_ONG_visite_Volet7 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet7(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle16 mWD_LIB_Libelle16 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle16(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_SIGNATURE1 mWD_IMG_SIGNATURE1 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_SIGNATURE1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature1 mWD_BTN_effsignature1 = new GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle14 mWD_LIB_Libelle14 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle14(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_RCV mWD_SAI_RCV = new GWDFFEN_menu$GWDONG_visite$GWDSAI_RCV(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_exe_obs mWD_SAI_exe_obs = new GWDFFEN_menu$GWDONG_visite$GWDSAI_exe_obs(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_exe_liste mWD_SAI_exe_liste = new GWDFFEN_menu$GWDONG_visite$GWDSAI_exe_liste(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_2_2_4 mWD_IMG_2_2_4 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_2_2_4(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_MAJS1 mWD_INT_MAJS1 = new GWDFFEN_menu$GWDONG_visite$GWDINT_MAJS1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_PRES1 mWD_INT_PRES1 = new GWDFFEN_menu$GWDONG_visite$GWDINT_PRES1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Dateexecutant mWD_SAI_Dateexecutant = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Dateexecutant(this);
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet8 mWD_ONG_visite_Volet8 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet8(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle38 mWD_LIB_Libelle38 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle38(this);
	public GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature mWD_BTN_effsignature = new GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_obs mWD_SAI_exp_obs = new GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_obs(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle15 mWD_LIB_Libelle15 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle15(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_RCE mWD_SAI_RCE = new GWDFFEN_menu$GWDONG_visite$GWDSAI_RCE(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_liste mWD_SAI_exp_liste = new GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_liste(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_SIGNATURE2 mWD_IMG_SIGNATURE2 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_SIGNATURE2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_MAJS2 mWD_INT_MAJS2 = new GWDFFEN_menu$GWDONG_visite$GWDINT_MAJS2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_PRES2 mWD_INT_PRES2 = new GWDFFEN_menu$GWDONG_visite$GWDINT_PRES2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDSAI_Dateexploitant mWD_SAI_Dateexploitant = new GWDFFEN_menu$GWDONG_visite$GWDSAI_Dateexploitant(this);
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet9 mWD_ONG_visite_Volet9 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet9(this);
	public GWDFFEN_menu$GWDONG_visite$GWDBTN_Enregistrement mWD_BTN_Enregistrement = new GWDFFEN_menu$GWDONG_visite$GWDBTN_Enregistrement(this);
	public GWDFFEN_menu$GWDONG_visite$GWDBTN_modifier mWD_BTN_modifier = new GWDFFEN_menu$GWDONG_visite$GWDBTN_modifier(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche1 mWD_IMG_fiche1 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche2 mWD_IMG_fiche2 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche3 mWD_IMG_fiche3 = new GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche3(this);
	public GWDFFEN_menu$GWDONG_visite$GWDIMG_agrandissement mWD_IMG_agrandissement = new GWDFFEN_menu$GWDONG_visite$GWDIMG_agrandissement(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle17 mWD_LIB_Libelle17 = new GWDFFEN_menu$GWDONG_visite$GWDLIB_Libelle17(this);
	public GWDFFEN_menu$GWDONG_visite$GWDLIB_photoencours mWD_LIB_photoencours = new GWDFFEN_menu$GWDONG_visite$GWDLIB_photoencours(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee mWD_INT_photomodifiee = new GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee(this);
	public GWDFFEN_menu$GWDONG_visite$GWDBTN_effacementphoto mWD_BTN_effacementphoto = new GWDFFEN_menu$GWDONG_visite$GWDBTN_effacementphoto(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee1 mWD_INT_photomodifiee1 = new GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee1(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee2 mWD_INT_photomodifiee2 = new GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee2(this);
	public GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee3 mWD_INT_photomodifiee3 = new GWDFFEN_menu$GWDONG_visite$GWDINT_photomodifiee3(this);
	/**
	 * Last pane field and the last object created during construction. Its initializer runs just
	 * before the constructor body assigns fenetreMenu.
	 */
	public GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet10 mWD_ONG_visite_Volet10 = new GWDFFEN_menu$GWDONG_visite$GWDONG_visite_Volet10(this);
	
	/**
	 * Takes the window that owns the tab and keeps it for later calls. Nothing here checks it for
	 * null, so a null window fails only later: in initialiserObjet when getWDFenetreThis is called
	 * on it, or in modification. Construction alone applies no properties; initialiserObjet does
	 * that.
	 */
	GWDFFEN_menu$GWDONG_visite(GWDFFEN_menu fenetreMenu)
	{
		// Explicit base constructor call. When it returns, Java runs all the field initializers
		// above and creates every child object. Only after that does it continue with the
		// assignment below.
		super();
		// From here on, fenetreMenu is non-null whenever a non-null window was passed. Both
		// initialiserObjet and modification depend on that.
		this.fenetreMenu=fenetreMenu;
	}	
	
	/**
	 * Replaces the base listener setup with a single call that enables the base class's
	 * modification listener. initialiserObjet calls it after all property setters and before the
	 * panes are built.
	 */
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurModification();
	}
	
	/**
	 * Configures the tab in a fixed order: base initialization, owning window, literal properties,
	 * listener, panes, then terminerInitialisation. It reads fenetreMenu, so it can only succeed
	 * on an instance constructed with a non-null window.
	 */
	@Override
	public void initialiserObjet()
	{
		// Base initialization runs first, so every setter below is applied after whatever setup
		// the base class performs.
		super.initialiserObjet();
		// Gets the window through the stored menu object, which is why the constructor has to
		// store it first. With a null fenetreMenu this line throws a NullPointerException before
		// any property is set.
		super.setFenetre(fenetreMenu.getWDFenetreThis());
		// The identifier and the checksum are fixed literals passed through unchanged. Nothing in
		// this class computes, reads back or compares them.
		super.setQuid(2679935554195487518L);
		super.setChecksum("770974414");
		super.setNom("ONG_visite");
		super.setType(16);
		super.setLibelle("Onglet");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleurFond(-1);
		super.setNavigable(true);
		// Initial state, position, size and value are all literals. The position is (0,0) and the
		// size arguments are 360 and 1808, in the order the base setter takes them.
		super.setEtatInitial(0);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(360,1808);
		super.setValeurInitiale(1);
		super.setPlan(3);
		super.setTailleMin(0,0);
		// Passes Integer.MAX_VALUE for both arguments, the largest int, while the line above gives
		// zero minimums. These two calls are the only size limits this method sets.
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		// Initial visibility, persistence and finger scrolling are each switched on with a literal
		// true through their own setter. Changing one of these calls leaves the other settings
		// here untouched.
		super.setVisibleInitial(true);
		super.setAltitude(37);
		// Six literal anchoring arguments go through one call, and the base class alone interprets
		// them.
		super.setAncrageInitial(10,1000,1000,1000,1000,0);
		super.setNumTab(11);
		super.setLettreAppel(65535);
		super.setPersistant(true);
		super.setScrollAuDoigt(true);
		super.setParamTabs(34,0,0);
		super.setTauxParallaxe(0,0);
		super.setCouleurTexteAutomatique(-16777215);
		// The active and inactive pane styles use the same font face and size. They differ in
		// their first two numeric arguments and in the last argument of creerPolice_GEN, which is
		// 1 for the active style and 0 for the inactive one.
		super.setStyleVoletActif(0,16777215,creerPolice_GEN("Ubuntu Light",-8.000000,1),1,0,0);
		super.setStyleVoletInactif(8023658,14277081,creerPolice_GEN("Ubuntu Light",-8.000000,0),1,0,0);
		// The tab image and the outer frame are named by absolute drive paths, each with an option
		// suffix after a question mark. The frame call also passes a nine-entry int array, a
		// four-entry int array and three more numbers, all taken literally.
		super.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\TAB_InShake.png?E2_Tabs_1NP",true);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\Gabarits\\WM\\190 FBooking2\\FBooking2_Tab_Top_Bg.png?_3NP_8_8_8_8", new int[]{1,4,1,4,2,4,1,4,1},new int[]{8,8,8,8},16777215,1,1));
		// The listener is enabled after the properties are set and before the panes exist. Pane
		// registration below therefore happens with the modification listener already on.
		activerEcoute();
		// Runs before terminerInitialisation, so all ten panes are initialized and registered by
		// the time that final call is made.
		initialiserSousObjets();
		// Last step of the sequence; no setter on this tab follows it inside this method.
		super.terminerInitialisation();
	}
	
	/**
	 * Runs the base sub-object setup, then handles each pane: first its own initialiserObjet, then
	 * ajouterVolet, so every pane is configured before it is added. Panes go strictly from Volet1
	 * to Volet10, which makes ten ajouterVolet calls per run. A second run would pass every pane
	 * again, and what that does is left to the base class.
	 */
	@Override
	public void initialiserSousObjets()
	{
		// The base sub-object setup comes before any pane is touched, so the panes are added after
		// it.
		super.initialiserSousObjets();
		// Every pair keeps this order: initialize the pane, then add it. Swapping the two calls
		// would hand ajouterVolet a pane whose initialiserObjet has not run yet.
		mWD_ONG_visite_Volet1.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet1);
		mWD_ONG_visite_Volet2.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet2);
		mWD_ONG_visite_Volet3.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet3);
		mWD_ONG_visite_Volet4.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet4);
		mWD_ONG_visite_Volet5.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet5);
		mWD_ONG_visite_Volet6.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet6);
		mWD_ONG_visite_Volet7.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet7);
		mWD_ONG_visite_Volet8.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet8);
		mWD_ONG_visite_Volet9.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet9);
		// Volet10 is the tenth and last pane added. A new pane needs its own field, an
		// initialiserObjet call and an ajouterVolet call here, placed at the point in this
		// sequence where it should be passed relative to the others.
		mWD_ONG_visite_Volet10.initialiserObjet();
		super.ajouterVolet(mWD_ONG_visite_Volet10);
	}
	
	/**
	 * Reacts to a change on the tab in two steps: base handling first, then a call to the owning
	 * window with this tab.
	 */
	@Override
	public void modification()
	{
		// The base class handles the change before the window is told about it, so the window
		// callback sees the tab after that handling has finished.
		super.modification();
		// Hands this tab object itself, not one of its panes, to fWD_suivi_onglet. The call needs
		// fenetreMenu to be non-null, which holds once the constructor received a non-null window.
		fenetreMenu.fWD_suivi_onglet(this);
	}
	
}
