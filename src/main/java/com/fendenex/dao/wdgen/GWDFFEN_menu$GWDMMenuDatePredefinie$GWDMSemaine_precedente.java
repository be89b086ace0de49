/*
 * Defines the "Semaine précédente" option of the MenuDatePredefinie menu, registered under the
 * name Semaine_précédente. The constructor's parent menu supplies the window and container in
 * initialiserObjet, which then sets the option's properties and enables selection listening.
 * selectionOptionMenu builds start and end WDDate values from DateFormatter.getToday(), along with
 * a WDEntier4 and a WDChaineU, and passes a fixed message naming Semaine_précédente to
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

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMSemaine_precedente extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMSemaine_precedente(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		setConteneurMenu(menuDatePredefinie);
		setQuid(2681094220323785985L);
		// Unlike its siblings, this option's name has no "Menu" prefix, and the error message
		// below uses the same name.
		setNom("Semaine_précédente");
		setType(40001);
		// This label contains no & character, whereas each of the other sibling labels has one.
		setLibelle("Semaine précédente");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// Number 6 closes the week group (4 to 6), just before MenuMoisCourant (7).
		setNumero(6);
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
		vEntier4=new WDEntier4();
		vDescription=new WDChaineU();
		vDD.setValeur(DateFormatter.getToday());
		vDF.setValeur(DateFormatter.getToday());
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.Semaine_précédente\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.Semaine_précédente (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 6, Colonne : 28\r\n\r\n");
	}
}
