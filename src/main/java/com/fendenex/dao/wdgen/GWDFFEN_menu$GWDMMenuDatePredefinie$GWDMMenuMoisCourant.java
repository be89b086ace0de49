/*
 * Defines the "&Mois en cours" option of the MenuDatePredefinie menu. The constructor stores the
 * parent menu in a final field. initialiserObjet then dereferences that field to set the option's
 * window and container before assigning its label, number and other display settings.
 * selectionOptionMenu runs the base handling, fills a start and an end WDDate, vDD and vDF, and
 * passes a fixed message naming this option to WDErreurManager.erreurGeneration.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisCourant extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuMoisCourant(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		// setConteneurMenu receives the parent menu itself, while setFenetre above receives the
		// window obtained through that parent's parentMenu.
		setConteneurMenu(menuDatePredefinie);
		setQuid(2681094220323851521L);
		setNom("MenuMoisCourant");
		setType(40001);
		setLibelle("&Mois en cours");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// The number 7 places this option after the three week options (4, 5 and 6) and before
		// MenuMoisFlottant (8).
		setNumero(7);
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
		// Both ends of the range get the same initial value, taken from DateFormatter.getToday().
		vDD.setValeur(DateFormatter.getToday());
		vDF.setValeur(DateFormatter.getToday());
		// The message embeds the path FEN_menu.MenuDatePrédéfinie.MenuMoisCourant, which is what
		// tells this handler's report apart from those of its siblings.
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.MenuMoisCourant\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.MenuMoisCourant (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 5, Colonne : 28\r\n\r\n");
	}
}
