/*
 * Defines the "Ann&ée flottante" option of the MenuDatePredefinie menu. The parent passed to the
 * constructor is kept in a final field that initialiserObjet reads to attach the option to the
 * parent's window and container. The rest of initialiserObjet sets the display properties, and
 * activerEcouteurSelectionMenu is called last. On selection, the handler runs the base handling
 * first, fills vDD and vDF from DateFormatter.getToday() and hands this option's fixed message to
 * WDErreurManager.erreurGeneration.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeFlottante extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuAnneeFlottante(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		setConteneurMenu(menuDatePredefinie);
		// The sibling setQuid constants rise with setNumero in steps of 65536. This one,
		// 2681094220324113665, is exactly one step above MenuAnnéeCourante's 2681094220324048129
		// (number 10).
		setQuid(2681094220324113665L);
		setNom("MenuAnnéeFlottante");
		setType(40001);
		setLibelle("Ann&ée flottante");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// The number 12 is the highest among the siblings, though Annee_precedente (11) is added after it.
		setNumero(12);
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
		// vDD and vDF are separate WDDate objects, and each gets its value from its own getToday()
		// call.
		vDD.setValeur(DateFormatter.getToday());
		vDF.setValeur(DateFormatter.getToday());
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.MenuAnnéeFlottante\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.MenuAnnéeFlottante (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 5, Colonne : 28\r\n\r\n");
	}
}
