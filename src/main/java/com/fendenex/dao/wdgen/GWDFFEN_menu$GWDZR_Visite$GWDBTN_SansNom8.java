/*
 * Shows the constat record in the menu's visit tab when this row button is tapped. It first copies
 * source values to the screen, then shows or hides dependent fields from the record's pt3, pt31,
 * ac1, dc4, nt1 and tu1 values. The three photos and two signatures are bound by file names built
 * from idconstat, and PRES1/PRES2 record whether each signature file exists. It then clears all
 * photo-edit state and titles the window Constat. It shows the modify button instead of the save
 * button, calls fWD_suivi_onglet with 1 and switches the window to plan 3.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.ScreenHelper;
import fr.pcsoft.wdjava.support.FileFunctions;
import fr.pcsoft.wdjava.support.WindowFunctions;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom8 extends WDBouton
{
	/**
	 * Owning row-zone object, set once by the constructor; it reaches the menu window and its
	 * visit tab mWD_ONG_visite.
	 */
	final GWDFFEN_menu$GWDZR_Visite visite;

GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom8(GWDFFEN_menu$GWDZR_Visite visite){
super();
	this.visite=visite;}

@Override
public void activerEcoute()
{
	super.activerEcouteurClic() ;
}

@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	//!-- fin WL
	WindowFunctions.sourceToScreen();
	
	
	
	// Each rule compares a field with a literal string and sets visibility both ways, so a control
	// hidden for one record is shown again for the next.
	if (HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("pt3").opEgal("1")){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SEL_PT31.setProp(EWDPropriete.PROP_VISIBLE , true);
		visite.menu.mWD_ONG_visite.mWD_SAI_PT62.setProp(EWDPropriete.PROP_VISIBLE , true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SEL_PT31.setProp(EWDPropriete.PROP_VISIBLE , false);
		visite.menu.mWD_ONG_visite.mWD_SAI_PT62.setProp(EWDPropriete.PROP_VISIBLE , false);
	}
	
	// This rule runs after the pt3 one and alone decides SAI_PT62 in the end. pt3 1 with pt31 Au
	// shows it, but pt3 1 with any other pt31 hides it again. pt3 not 1 with pt31 Au shows it
	// while SEL_PT31 stays hidden.
	if (HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("pt31").opEgal("Au")){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_PT62.setProp(EWDPropriete.PROP_VISIBLE , true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_PT62.setProp(EWDPropriete.PROP_VISIBLE , false);
	}
	
	if (HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("ac1").opEgal("1")){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_AC2.setProp(EWDPropriete.PROP_VISIBLE , true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_AC2.setProp(EWDPropriete.PROP_VISIBLE , false);
	}
	
	if (HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("dc4").opEgal("1")){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_DC3.setProp(EWDPropriete.PROP_VISIBLE , true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_DC3.setProp(EWDPropriete.PROP_VISIBLE , false);
	}
	
	// A single nt1 value of Br toggles four controls together, two selectors and two labels.
	if (HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("nt1").opEgal("Br")){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SEL_NT2.setProp(EWDPropriete.PROP_VISIBLE , true);
		visite.menu.mWD_ONG_visite.mWD_LIB_SansNom11.setProp(EWDPropriete.PROP_VISIBLE , true);
		visite.menu.mWD_ONG_visite.mWD_SEL_NT3.setProp(EWDPropriete.PROP_VISIBLE , true);
		visite.menu.mWD_ONG_visite.mWD_LIB_SansNom12.setProp(EWDPropriete.PROP_VISIBLE , true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SEL_NT2.setProp(EWDPropriete.PROP_VISIBLE , false);
		visite.menu.mWD_ONG_visite.mWD_LIB_SansNom11.setProp(EWDPropriete.PROP_VISIBLE , false);
		visite.menu.mWD_ONG_visite.mWD_SEL_NT3.setProp(EWDPropriete.PROP_VISIBLE , false);
		visite.menu.mWD_ONG_visite.mWD_LIB_SansNom12.setProp(EWDPropriete.PROP_VISIBLE , false);
	}
	
	// tu1 must equal the accented literal Mé for SAI_TU3 to show.
	if (HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("tu1").opEgal("Mé")){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_TU3.setProp(EWDPropriete.PROP_VISIBLE , true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_SAI_TU3.setProp(EWDPropriete.PROP_VISIBLE , false);
	}
	
	// Photo paths combine the record id and the slot number: idconstat 7 gives currentPath +
	// /DAO2/photos/7-1.jpg for IMG_fiche1, then -2 and -3 for the next two image controls.
	visite.menu.fWD_presencephotoplus(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-1.jpg"), visite.menu.mWD_ONG_visite.mWD_IMG_fiche1);
	visite.menu.fWD_presencephotoplus(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-2.jpg"), visite.menu.mWD_ONG_visite.mWD_IMG_fiche2);
	visite.menu.fWD_presencephotoplus(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-3.jpg"), visite.menu.mWD_ONG_visite.mWD_IMG_fiche3);
	
	
	// Signatures go through fWD_presencephoto rather than the photo variant, with files in
	// /DAO2/signatures/ ending -S1.jpg and -S2.jpg.
	visite.menu.fWD_presencephoto(CurrentPathFunction.currentPath().opPlus("/DAO2/signatures/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-S1.jpg"), visite.menu.mWD_ONG_visite.mWD_IMG_SIGNATURE1);
	
	// A file size other than -1 marks the signature as present; PRES1 and PRES2 record that for later
	// steps.
	if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/signatures/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-S1.jpg").getString()).opDiff(-1)){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_INT_PRES1.setValeur(true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_INT_PRES1.setValeur(false);
	}
	visite.menu.fWD_presencephoto(CurrentPathFunction.currentPath().opPlus("/DAO2/signatures/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-S2.jpg"), visite.menu.mWD_ONG_visite.mWD_IMG_SIGNATURE2);
	
	if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/signatures/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-S2.jpg").getString()).opDiff(-1)){
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_INT_PRES2.setValeur(true);
	}
	else{
		//!-- fin WL
		visite.menu.mWD_ONG_visite.mWD_INT_PRES2.setValeur(false);
	}
	//!-- fin WL
	
	visite.menu.mWD_ONG_visite.mWD_IMG_agrandissement.setValeur("");
	// Resets the photo-editing state so nothing from a previous record carries over: no enlarged
	// image, the delete button hidden, current photo 0, and every photomodifiee and MAJS flag
	// false.
	visite.menu.mWD_ONG_visite.mWD_BTN_effacementphoto.setProp(EWDPropriete.PROP_VISIBLE , false);
	visite.menu.mWD_ONG_visite.mWD_LIB_photoencours.setValeur(0);
	visite.menu.mWD_ONG_visite.mWD_INT_photomodifiee1.setValeur(false);
	visite.menu.mWD_ONG_visite.mWD_INT_photomodifiee2.setValeur(false);
	visite.menu.mWD_ONG_visite.mWD_INT_photomodifiee3.setValeur(false);
	visite.menu.mWD_ONG_visite.mWD_INT_photomodifiee.setValeur(false);
	visite.menu.mWD_ONG_visite.mWD_INT_MAJS2.setValeur(false);
	visite.menu.mWD_ONG_visite.mWD_INT_MAJS1.setValeur(false);
	
	// The title is Constat with the same Ubuntu Light 7.0 markup the BTN_SansNom7 click uses for
	// Email.
	GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE , ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Constat"));
	
	// The save button is hidden and the modify button shown, so the tab opens with only modify
	// offered.
	visite.menu.mWD_ONG_visite.mWD_BTN_Enregistrement.setProp(EWDPropriete.PROP_VISIBLE , false);
	visite.menu.mWD_ONG_visite.mWD_BTN_modifier.setProp(EWDPropriete.PROP_VISIBLE , true);
	
	visite.menu.fWD_suivi_onglet(new WDEntier4(1));
	
	// Plan 3 on the project's FEN_menu instance, where the BTN_SansNom7 click uses plan 5.
	GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN , 3);
	//!-- fin WL
}

@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setFenetre(visite.menu.getWDFenetreThis());
	super.setQuid(3107872879924639612l);
	super.setChecksum("840687751");
	super.setNom("BTN_SansNom8");
	super.setType(4);
	super.setLibelle("Envoyer");
	super.setMenuContextuelSysteme();
	super.setNote("","");
	super.setNavigable(true);
	super.setEtatInitial(0);
	super.setPositionInitiale(140,5);
	super.setTailleInitiale(40,40);
	super.setPlan(4);
	super.setImageEtat(5);
	super.setImageFondEtat(1);
	super.setTailleMin(0,0);
	super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	super.setVisibleInitial(true);
	super.setAltitude(9);
	super.setAncrageInitial(4,1000,1000,1000,1000,0);
	super.setNumTab(2);
	super.setLettreAppel(65535);
	super.setTypeBouton(0);
	super.setTypeActionPredefinie(0);
	super.setBoutonOnOff(false);
	super.setTauxParallaxe(0,0);
	super.setLibelleVAlign(1);
	super.setLibelleHAlign(5);
	super.setPresenceLibelle(false);
	super.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\modifier.png?E5",0,2,5,null,null,null);
	super.setStyleLibelleRepos(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8421504);
	super.setStyleLibelleSurvol(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8421504);
	super.setStyleLibelleEnfonce(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8421504);
	super.setCadreRepos(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
	super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
	super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
	super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
	super.setImageFond("",1,0,1,1);
	// Registers the click listener before terminerInitialisation, as the other row button does.
	activerEcoute() ;
	super.terminerInitialisation();
}
}
