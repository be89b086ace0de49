/*
 * Defines the "&Semaine en cours" option of the MenuDatePredefinie menu. initialiserObjet binds
 * the option to the window and container of the parent menu passed to the constructor, sets its
 * label, state, visibility and number 4, and enables selection listening. selectionOptionMenu
 * creates start and end WDDate values, a WDEntier4 and a WDChaineU description. It then sets both
 * dates from DateFormatter.getToday() and passes a fixed message naming MenuSemaineCourante to
 * WDErreurManager.erreurGeneration.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemaineCourante extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemaineCourante(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		setConteneurMenu(menuDatePredefinie);
		setQuid(2681094220323654913L);
		setNom("MenuSemaineCourante");
		setType(40001);
		setLibelle("&Semaine en cours");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// The number 4 is the first of the three week options, which use 4, 5 and 6.
		setNumero(4);
		setAffichageDansActionBar(false);
		setIconePredefinie(-1);
		activerEcouteurSelectionMenu();
	}
	
	@Override
	public void selectionOptionMenu() {
		super.selectionOptionMenu();
		WDObjet vDD, vDF, vEntier4;
		WDChaineU vDescription;
		vDD=new WDDate();
		vDF=new WDDate();
		// Of the date options shown, only this handler and Semaine_précédente's create a WDEntier4
		// local.
		vEntier4=new WDEntier4();
		vDescription=new WDChaineU();
		// Both dates start from separate getToday() calls, so vDD and vDF hold the same day unless
		// the calls straddle midnight.
		vDD.setValeur(DateFormatter.getToday());
		vDF.setValeur(DateFormatter.getToday());
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.MenuSemaineCourante\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.MenuSemaineCourante (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 6, Colonne : 28\r\n\r\n");
	}
}
