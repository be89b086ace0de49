/*
 * Defines the "&Hier" option of the MenuDatePredefinie menu. initialiserObjet attaches it to the
 * window and container of the parent menu stored by the constructor, then sets its name, label,
 * state and number and enables the selection listener. When the option is selected,
 * selectionOptionMenu creates one WDDate, vDD, from DateFormatter.getToday() and passes a fixed
 * message naming MenuHier to WDErreurManager.erreurGeneration.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuHier extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuHier(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		setConteneurMenu(menuDatePredefinie);
		setQuid(2681094220323589377L);
		setNom("MenuHier");
		setType(40001);
		setLibelle("&Hier");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// The number 3 directly follows MenuAujourdhui's 2, and the setQuid constant above is
		// likewise one 65536 step above that sibling's constant.
		setNumero(3);
		setAffichageDansActionBar(false);
		setIconePredefinie(-1);
		activerEcouteurSelectionMenu();
	}
	
	@Override
	public void selectionOptionMenu() {
		super.selectionOptionMenu();
		WDObjet vDD;
		WDChaineU vDescription;
		vDD=new WDDate();
		vDescription=new WDChaineU();
		// vDD takes its value from DateFormatter.getToday(), the same call the MenuAujourdhui
		// handler makes.
		vDD.setValeur(DateFormatter.getToday());
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.MenuHier\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.MenuHier (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 4, Colonne : 28\r\n\r\n");
	}
}
