/*
 * Handles a tap on this button in a row of the menu window's visit list. It empties the DAO2
 * folder, has the menu generate the CSV and PDF for the row, and creates a zip named after the
 * row's label and date. When creation returns 0, it adds whichever photos, CSV and PDF of the
 * current constat record exist on disk. It then marks the record as selected and saves it, and
 * hands its emel field, or an empty string, to the menu's recipient routine. Finally it redisplays
 * the list and switches the window title and plan to the email view.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.RepeatedZoneFunctions;
import fr.pcsoft.wdjava.support.ScreenHelper;
import fr.pcsoft.wdjava.support.ZipFunctions;
import fr.pcsoft.wdjava.support.FileFunctions;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom7 extends WDBouton
{
	/**
	 * Owning row-zone object, set once by the constructor. Every path to the menu window
	 * (visite.menu) and to the row controls mWD_LIB_EC, mWD_date and mWD_INT_selectionne goes
	 * through it.
	 */
	final GWDFFEN_menu$GWDZR_Visite visite;

GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom7(GWDFFEN_menu$GWDZR_Visite visite){
super();
	this.visite=visite;}

@Override
public void activerEcoute()
{
	// Registers a click listener through the base class; initialiserObjet calls this just before
	// terminerInitialisation.
	super.activerEcouteurClic() ;
}

@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	//!-- fin WL
	WDObjet vWD_date_actuelle = new WDChaineU();
	// Holds the integer result of createArchive and then of each addFile; only the value left by
	// createArchive is tested.
	WDObjet vWD_archivecr = new WDEntier4();
	
	// This takes the report path from the folder before the next line replaces it; nothing reads
	// vWD_date_actuelle afterwards.
	vWD_date_actuelle.setValeur(visite.menu.vWD_ResRepEnCours.opPlus("constat.html"));
	// From here on the working folder is the DAO2 folder under the path CurrentPathFunction.currentPath() returns; every
	// later path is built on the same base.
	visite.menu.vWD_ResRepEnCours.setValeur(CurrentPathFunction.currentPath().opPlus("/DAO2/"));
	// Only when the folder exists is its content, matched by the *.* pattern, deleted;
	// so the CSV and PDF below are written into a folder emptied first.
	if ((FileFunctions.directoryExists(visite.menu.vWD_ResRepEnCours.getString())).getBoolean()){
		FileFunctions.deleteFiles(visite.menu.vWD_ResRepEnCours.opPlus("*.*").getString());
	}
	//!-- fin WL
	visite.menu.fWD_generer_fichier_CSV(visite.mWD_LIB_EC);
	visite.menu.fWD_imprimepdf(visite.mWD_LIB_EC);
	
	// The archive is registered under the name MonArchive, which every addFile and the
	// closeArchive call reuse. With LIB_EC X and date Y its path is currentPath + /DAO2/X-Y.zip,
	// inside the folder just emptied.
	vWD_archivecr.setValeur(ZipFunctions.createArchive("MonArchive" , CurrentPathFunction.currentPath().opPlus("/DAO2/").opPlus(visite.mWD_LIB_EC).opPlus("-").opPlus(visite.mWD_date).opPlus(".zip").getString()));
	// Only the bare file name is kept on the menu, X-Y.zip in the same example, without the
	// folder.
	visite.menu.vWD_Fichiergenere.setValeur(visite.mWD_LIB_EC.opPlus("-").opPlus(visite.mWD_date).opPlus(".zip"));
	
	// Files are added and the archive closed only when createArchive returns 0; for any other
	// result the zip gets no entries and closeArchive is not called.
	if (vWD_archivecr.opEgal(0)){
		// Each add is guarded by the file size not being -1, so a missing photo is skipped instead of
		// being added; the later result overwrites the earlier one.
		if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-1.jpg").getString()).opDiff(-1)){
			vWD_archivecr.setValeur(ZipFunctions.addFile("MonArchive" , CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-1.jpg").getString(),new WDEntier4(0)));
		}
		
		if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-2.jpg").getString()).opDiff(-1)){
			vWD_archivecr.setValeur(ZipFunctions.addFile("MonArchive" , CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-2.jpg").getString(),new WDEntier4(0)));
		}
	
		if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-3.jpg").getString()).opDiff(-1)){
			vWD_archivecr.setValeur(ZipFunctions.addFile("MonArchive" , CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-3.jpg").getString(),new WDEntier4(0)));
		}
	
		// Same presence check for the generated files, whose names come from the record: idconstat
		// 7 and date D give /DAO2/7-D-DAO.csv here and /DAO2/7-D-DAO.pdf below.
		if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("date")).opPlus("-DAO.csv").getString()).opDiff(-1)){
			vWD_archivecr.setValeur(ZipFunctions.addFile("MonArchive" , CurrentPathFunction.currentPath().opPlus("/DAO2/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("date")).opPlus("-DAO.csv").getString(),new WDEntier4(0)));
		}
	
		if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("date")).opPlus("-DAO.pdf").getString()).opDiff(-1)){
			vWD_archivecr.setValeur(ZipFunctions.addFile("MonArchive" , CurrentPathFunction.currentPath().opPlus("/DAO2/").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-").opPlus(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("date")).opPlus("-DAO.pdf").getString(),new WDEntier4(0)));
		}
	
	
		// Closing uses the same MonArchive name, so it ends the archive opened above after its
		// last add.
		ZipFunctions.closeArchive("MonArchive");
	}
	
	// The row's checkbox and the record's selectionne field are both set, then the record is
	// written with HFFacade.updateRecord.
	visite.mWD_INT_selectionne.setValeur(true);
	HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("selectionne").setValeur(true);
	HFFacade.updateRecord(HFFacade.getTable("constat"), null, 0L);
	
	//!-- fin WL
	
	if (HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("emel").opDiff("")){
		//!-- fin WL
		visite.menu.fWD_remplissagedestinatairEmail(HFFacade.getTable( "constat").getRubriqueSansCasseNiAccent("emel"));
	}
	else{
		//!-- fin WL
		visite.menu.fWD_remplissagedestinatairEmail(new WDChaineU(""));
	}
	
	// The list is redisplayed only after the record is saved, so it reflects the new
	// selectionne value.
	RepeatedZoneFunctions.showTable(visite.menu.mWD_ZR_Visite);
	
	// The title is the word Email prefixed with Ubuntu Light font and 7.0 size markup from
	// ScreenHelper.
	GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE , ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Email"));
	// Plan 5 is set on the project's FEN_menu instance; the BTN_SansNom8 click sets plan 3 on the
	// same instance.
	GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN , 5);
	//!-- fin WL
}

@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setFenetre(visite.menu.getWDFenetreThis());
	super.setQuid(2940788160104386123l);
	super.setChecksum("1401035947");
	super.setNom("BTN_SansNom7");
	super.setType(4);
	super.setLibelle("Envoyer");
	super.setMenuContextuelSysteme();
	super.setNote("","");
	super.setNavigable(true);
	super.setEtatInitial(0);
	super.setPositionInitiale(190,5);
	super.setTailleInitiale(40,40);
	super.setPlan(4);
	super.setImageEtat(5);
	super.setImageFondEtat(1);
	super.setTailleMin(0,0);
	super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	super.setVisibleInitial(true);
	super.setAltitude(5);
	super.setAncrageInitial(4,1000,1000,1000,1000,0);
	super.setNumTab(3);
	super.setLettreAppel(65535);
	super.setTypeBouton(0);
	super.setTypeActionPredefinie(0);
	super.setBoutonOnOff(false);
	super.setTauxParallaxe(0,0);
	super.setLibelleVAlign(1);
	super.setLibelleHAlign(5);
	super.setPresenceLibelle(false);
	super.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\mail.png?E5",0,2,5,null,null,null);
	super.setStyleLibelleRepos(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8421504);
	super.setStyleLibelleSurvol(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8421504);
	super.setStyleLibelleEnfonce(8023658,creerPolice_GEN("Verdana",-8.0,0),0,8421504);
	super.setCadreRepos(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
	super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
	super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
	super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
	super.setImageFond("",1,0,1,1);
	// activerEcoute runs after all properties are set and just before terminerInitialisation, so
	// the click handler is attached as part of setting up the button.
	activerEcoute() ;
	super.terminerInitialisation();
}
}
