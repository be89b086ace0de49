/*
 * Defines the button that saves a visit as a new constat record after a yes/no confirmation. On
 * yes, it copies screen values to their sources and fills the constat columns from the visit's
 * selection controls. It then adds the record and files up to three staged photos and two
 * signatures under the record's idconstat. Finally it resets the buffer, empties the /DAO2/
 * staging folder and returns the window to plane 4 with the visit list shown. The photo-delete
 * button reads this button's visibility to choose which photo files to delete.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.DialogHelper;
import fr.pcsoft.wdjava.support.ImageUtils;
import fr.pcsoft.wdjava.support.RepeatedZoneFunctions;
import fr.pcsoft.wdjava.support.ScreenHelper;
import fr.pcsoft.wdjava.support.FileFunctions;
import fr.pcsoft.wdjava.support.WindowFunctions;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFFEN_menu$GWDONG_visite$GWDBTN_Enregistrement
	extends WDBouton
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDBTN_Enregistrement( GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Answering no skips every step, so nothing is written and no files move.
		if (DialogHelper.showYesNoDialog("Voulez-vous ajouter la visite ? ").getBoolean())
		{
			// Screen values are pushed to their data sources first, before any column is read from
			// the selection controls.
			WindowFunctions.screenToSource();
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("tpar").setValeur(parentVisite.mWD_SEL_TPAR);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("nat").setValeur(parentVisite.mWD_SEL_NAT);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("dtdict").setValeur(parentVisite.mWD_SEL_DTDICT);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("eep").setValeur(parentVisite.mWD_SEL_EEP);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("st1").setValeur(parentVisite.mWD_SEL_ST1);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("st2").setValeur(parentVisite.mWD_SEL_ST2);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("nt1").setValeur(parentVisite.mWD_SEL_NT1);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("ac3").setValeur(parentVisite.mWD_SEL_AC3);
			parentVisite.mWD_SEL_PT1.opEgal("1");
			parentVisite.mWD_SEL_PT2.opEgal("1");
			// pt31 is written only when mWD_SEL_PT3 equals "1"; otherwise the column keeps
			// whatever the buffer already holds.
			if (parentVisite.mWD_SEL_PT3.opEgal("1"))
			{
				HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("pt31").setValeur(parentVisite.mWD_SEL_PT31);
			}
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("tu1").setValeur(parentVisite.mWD_SEL_TU1);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("tu2").setValeur(parentVisite.mWD_SEL_TU2);
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("dc2").setValeur(parentVisite.mWD_SEL_DC2);
			// Every new record starts with selectionne set to false.
			HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("selectionne").setValeur(false);
			// Photo and signature names are built after the add, from the idconstat held in the
			// buffer once addRecord returns.
			HFFacade.addRecord(HFFacade.getTable("constat"));
			// A staged photo is filed only when its size check does not return -1. For example,
			// with idconstat 42, /DAO2/photo1.jpg is copied to /DAO2/photos/42-1.jpg, and photos 2
			// and 3 follow with -2 and -3.
			if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photo1.jpg").getString()).opDiff(-1))
			{
				FileFunctions.copyFile(CurrentPathFunction.currentPath().opPlus("/DAO2/photo1.jpg").getString(),CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-1.jpg").getString());
			}
			if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photo2.jpg").getString()).opDiff(-1))
			{
				FileFunctions.copyFile(CurrentPathFunction.currentPath().opPlus("/DAO2/photo2.jpg").getString(),CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-2.jpg").getString());
			}
			if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photo3.jpg").getString()).opDiff(-1))
			{
				FileFunctions.copyFile(CurrentPathFunction.currentPath().opPlus("/DAO2/photo3.jpg").getString(),CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-3.jpg").getString());
			}
			// Each signature is saved only when its flag is true; for example, idconstat 42 gives
			// /DAO2/signatures/42-S1.jpg and 42-S2.jpg.
			if (parentVisite.mWD_INT_MAJS1.opEgal(true))
			{
				ImageUtils.saveImage(parentVisite.mWD_IMG_SIGNATURE1,CurrentPathFunction.currentPath().opPlus("/DAO2/signatures/").opPlus(HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-S1.jpg").getString());
			}
			if (parentVisite.mWD_INT_MAJS2.opEgal(true))
			{
				ImageUtils.saveImage(parentVisite.mWD_IMG_SIGNATURE2,CurrentPathFunction.currentPath().opPlus("/DAO2/signatures/").opPlus(HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-S2.jpg").getString());
			}
			// The record buffer is cleared only after every photo and signature has been filed
			// under its idconstat.
			HFFacade.resetRecord(HFFacade.getTable("constat"));
			// The *.* delete runs after the copies, so the staged photoN.jpg files are removed
			// only once they have been filed under the record. The directory check keeps the
			// delete from running on a missing folder.
			if (FileFunctions.directoryExists(CurrentPathFunction.currentPath().opPlus("/DAO2/").getString()).getBoolean())
			{
				FileFunctions.deleteFiles(CurrentPathFunction.currentPath().opPlus("/DAO2/").opPlus("*.*").getString());
			}
			// The window label is rebuilt with font and size markup before the switch to plane 4,
			// and the visit list is shown last, after the record has been added.
			GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE,ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Liste des constats"));
			GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN,4);
			RepeatedZoneFunctions.showTable(parentVisite.fenetreMenu.mWD_ZR_Visite);
		}
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setQuid(2679949775094972567L);
		super.setChecksum("1033740246");
		super.setNom("BTN_Enregistrement");
		super.setType(4);
		super.setLibelle("Enregistrement");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(188,890);
		super.setTailleInitiale(160,40);
		super.setPlan(3);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		super.setAncrageInitial(5,1000,1000,1000,1000,0);
		super.setNumTab(4);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(0,0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\Gabarits\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5",0,1,5,null,null,null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Ubuntu Light",-8.0,0),0,8421504);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Ubuntu Light",-8.0,0),0,8421504);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Ubuntu Light",-8.0,0),0,8421504);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,4,4,1,1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,4,4,1,1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16382200,7960696,15395562,4,4,1,1));
		super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
		super.setImageFond("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\Gabarits\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",1,0,1,6);
		// Listening starts before terminerInitialisation, so clicks are handled once setup ends.
		activerEcoute();
		super.terminerInitialisation();
	}


}
