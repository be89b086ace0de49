/*
 * Defines the "&Aujourd'hui" option of the MenuDatePredefinie menu. Unlike the range options, its
 * selection handler builds a single WDDate, vDD, set from DateFormatter.getToday(), and then
 * passes a fixed message naming MenuAujourdhui to WDErreurManager.erreurGeneration. Before any
 * selection, initialiserObjet binds the option to the window and container of the parent menu kept
 * by the constructor and sets its label, state and visibility.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAujourdhui extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAujourdhui(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		setConteneurMenu(menuDatePredefinie);
		// 2681094220323523841 is the smallest setQuid constant among the sibling options, in line
		// with this option having the lowest setNumero.
		setQuid(2681094220323523841L);
		setNom("MenuAujourdhui");
		setType(40001);
		setLibelle("&Aujourd'hui");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// The number 2 is the lowest among the siblings, and this option is added first.
		setNumero(2);
		setAffichageDansActionBar(false);
		setIconePredefinie(-1);
		activerEcouteurSelectionMenu();
	}
	
	@Override
	public void selectionOptionMenu() {
		// The base class's selection handling runs first, before this option builds any local
		// value.
		super.selectionOptionMenu();
		WDObjet vDD;
		WDChaineU vDescription;
		vDD=new WDDate();
		vDescription=new WDChaineU();
		vDD.setValeur(DateFormatter.getToday());
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.MenuAujourdhui\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.MenuAujourdhui (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 4, Colonne : 28\r\n\r\n");
	}
}
