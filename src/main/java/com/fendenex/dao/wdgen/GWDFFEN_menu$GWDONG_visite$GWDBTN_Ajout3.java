/*
 * Defines a button that switches the menu window to a blank visitor form when clicked. A click
 * shows the mWD_ZR_visiteur repeated zone, empties the five visitor input fields, moves the window
 * to plane 2 and reveals the return button. initialiserObjet sets its fixed look and registers the
 * click listener.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.RepeatedZoneFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFFEN_menu$GWDONG_visite$GWDBTN_Ajout3
	extends WDBouton
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDBTN_Ajout3( GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	/**
	 * The base handler runs first. The window is reached two ways here: the fields through
	 * parentVisite.fenetreMenu, and the plane change through the project-wide mWD_FEN_menu
	 * instance.
	 */
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		RepeatedZoneFunctions.showTable(parentVisite.fenetreMenu.mWD_ZR_visiteur);
		// All five visitor fields are set to the empty string, so the form opens blank instead of
		// showing the last values typed.
		parentVisite.fenetreMenu.mWD_SAI_Nom.setValeur("");
		parentVisite.fenetreMenu.mWD_SAI_AdresseV.setValeur("");
		parentVisite.fenetreMenu.mWD_SAI_adressemail.setValeur("");
		parentVisite.fenetreMenu.mWD_SAI_telephone.setValeur("");
		parentVisite.fenetreMenu.mWD_SAI_faxV.setValeur("");
		// The window switches to plane 2, while this button itself is placed on plane 3 by setPlan
		// below.
		GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN,2);
		parentVisite.fenetreMenu.mWD_BTN_retourconstat.setProp(EWDPropriete.PROP_VISIBLE,true);
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setQuid(2880001380410329690L);
		super.setChecksum("1207296889");
		super.setNom("BTN_Ajout3");
		super.setType(4);
		super.setLibelle("Ajout Exploit.");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(210,90);
		super.setTailleInitiale(140,40);
		super.setPlan(3);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setTailleMin(0,0);
		super.setTailleMax(134217727,134217727);
		super.setVisibleInitial(true);
		super.setAltitude(9);
		super.setAncrageInitial(4,1000,1000,1000,1000,0);
		super.setNumTab(2);
		super.setLettreAppel(65535);
		super.setTypeBouton(1);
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
		// The click listener is registered before terminerInitialisation, so the button reacts to
		// clicks as soon as initialization ends.
		activerEcoute();
		super.terminerInitialisation();
	}


}
