/*
 * Defines the "A&nnée en cours" option of the MenuDatePredefinie menu. The constructor keeps the
 * parent menu. initialiserObjet uses that parent to bind the option to its window and container
 * and to set the label, state and visibility. selectionOptionMenu sets two WDDate values from
 * DateFormatter.getToday() and then passes a fixed message naming this option to
 * WDErreurManager.erreurGeneration.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeCourante extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeCourante(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// This reads menuDatePredefinie.parentMenu, so a null parent passed to the constructor
		// makes this line throw a NullPointerException.
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		setConteneurMenu(menuDatePredefinie);
		setQuid(2681094220324048129L);
		setNom("MenuAnnéeCourante");
		setType(40001);
		setLibelle("A&nnée en cours");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// Across the sibling options, setNumero takes the values 2 through 10 and 12, each
		// distinct; this option's 10 follows MenuMoisPrécédent's 9.
		setNumero(10);
		setAffichageDansActionBar(false);
		setIconePredefinie(-1);
		activerEcouteurSelectionMenu();
	}
	
	@Override
	public void selectionOptionMenu() {
		super.selectionOptionMenu();
		WDObjet vDD, vDF;
		WDChaineU vDescription;
		vDD=new WDDate();
		vDF=new WDDate();
		vDescription=new WDChaineU();
		vDD.setValeur(DateFormatter.getToday());
		vDF.setValeur(DateFormatter.getToday());
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.MenuAnnéeCourante\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.MenuAnnéeCourante (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 5, Colonne : 28\r\n\r\n");
	}
}
