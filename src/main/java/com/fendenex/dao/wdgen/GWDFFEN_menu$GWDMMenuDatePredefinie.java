/*
 * Builds a context menu of eleven predefined date-range items and attaches it to the owning menu
 * window. The items are created as fields with this menu as their parent. initialiserObjet styles
 * the menu, turns on the window's event listening, then hands off to initialiserSousObjets, which
 * initializes and appends each item in a fixed order. The menu depends on the window passed to its
 * constructor for its window handle, its fonts and its listeners.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

class GWDFFEN_menu$GWDMMenuDatePredefinie
	extends WDMenuContextuel
{
	/**
	 * These items are built during field initialization, which Java runs before the constructor
	 * body, so parentMenu is still null at that point and is only usable from initialiserObjet
	 * onward.
	 */
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAujourdhui mWD_MenuAujourdhui = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAujourdhui( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuHier mWD_MenuHier = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuHier( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemaineCourante mWD_MenuSemaineCourante = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemaineCourante( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemainePrecedente mWD_MenuSemainePrecedente = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemainePrecedente( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMSemaine_precedente mWD_Semaine_precedente = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMSemaine_precedente( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisCourant mWD_MenuMoisCourant = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisCourant( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisFlottant mWD_MenuMoisFlottant = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisFlottant( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisPrecedent mWD_MenuMoisPrecedent = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisPrecedent( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeCourante mWD_MenuAnneeCourante = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeCourante( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeFlottante mWD_MenuAnneeFlottante = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeFlottante( this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMAnnee_precedente mWD_Annee_precedente = new GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMAnnee_precedente( this);

	final GWDFFEN_menu parentMenu;

	GWDFFEN_menu$GWDMMenuDatePredefinie( GWDFFEN_menu _parent)
	{
		this.parentMenu = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentMenu.getWDFenetreThis());
		super.setQuid(2681094220323458305L);
		super.setNom("MenuDatePrédéfinie");
		super.setType(40001);
		super.setTitreMenu("");
		// The rest and hover styles get identical arguments, so the two states are styled alike.
		super.setStyleOptionRepos(-150994944,-16777215,parentMenu.creerPolice_GEN("Tahoma",-11.0,0));
		super.setStyleOptionSurvol(-150994944,-16777215,parentMenu.creerPolice_GEN("Tahoma",-11.0,0));
		// Listening is switched on through the parent window, not through this menu, and the items
		// are initialized and added only after the menu's own settings are in place.
		parentMenu.activerEcoute();
		initialiserSousObjets();
	}

	/**
	 * Each item is initialized before it is appended, and the items are added in the order of the
	 * ajouterMenu calls, so moving a pair changes that item's position in the list.
	 */
	public void initialiserSousObjets()
	{
		mWD_MenuAujourdhui.initialiserObjet();
		super.ajouterMenu(mWD_MenuAujourdhui);
		mWD_MenuHier.initialiserObjet();
		super.ajouterMenu(mWD_MenuHier);
		mWD_MenuSemaineCourante.initialiserObjet();
		super.ajouterMenu(mWD_MenuSemaineCourante);
		mWD_MenuSemainePrecedente.initialiserObjet();
		super.ajouterMenu(mWD_MenuSemainePrecedente);
		mWD_Semaine_precedente.initialiserObjet();
		super.ajouterMenu(mWD_Semaine_precedente);
		mWD_MenuMoisCourant.initialiserObjet();
		super.ajouterMenu(mWD_MenuMoisCourant);
		mWD_MenuMoisFlottant.initialiserObjet();
		super.ajouterMenu(mWD_MenuMoisFlottant);
		mWD_MenuMoisPrecedent.initialiserObjet();
		super.ajouterMenu(mWD_MenuMoisPrecedent);
		mWD_MenuAnneeCourante.initialiserObjet();
		super.ajouterMenu(mWD_MenuAnneeCourante);
		mWD_MenuAnneeFlottante.initialiserObjet();
		super.ajouterMenu(mWD_MenuAnneeFlottante);
		mWD_Annee_precedente.initialiserObjet();
		super.ajouterMenu(mWD_Annee_precedente);
	}

	public boolean isModeActionBar()
	{
		return false;
	}


}
