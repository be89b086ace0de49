/*
 * Defines the option labelled "S&emaine flottante" in the MenuDatePredefinie menu, whose name is
 * MenuSemainePrécédente. Setup in initialiserObjet depends on the parent menu held by the final
 * field, which provides the window and container. After the display settings are applied, the
 * selection listener is enabled. When selected, the option sets vDD and vDF from
 * DateFormatter.getToday() and passes a fixed message naming MenuSemainePrécédente to
 * WDErreurManager.erreurGeneration.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemainePrecedente extends WDOptionMenu {
	final GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie;

	public GWDFFEN_menu$GWDMMenuDatePredefinie$GWDMMenuSemainePrecedente(
			GWDFFEN_menu$GWDMMenuDatePredefinie menuDatePredefinie) {
		super(true);
		this.menuDatePredefinie = menuDatePredefinie;
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(menuDatePredefinie.parentMenu.getWDFenetreThis());
		setConteneurMenu(menuDatePredefinie);
		setQuid(2681094220323720449L);
		// The name given to setNom here is MenuSemainePrécédente, while the label on the next line
		// reads "S&emaine flottante".
		setNom("MenuSemainePrécédente");
		setType(40001);
		setLibelle("S&emaine flottante");
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// Number 5 lies between MenuSemaineCourante (4) and Semaine_précédente (6).
		setNumero(5);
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
		// The message names MenuSemainePrécédente, the value passed to setNom, not the text of the
		// label.
		WDErreurManager.erreurGeneration("Erreur sur l'objet: FEN_menu.MenuDatePrédéfinie.MenuSemainePrécédente\r\n\tTraitement : Sélection du menu de MenuDatePrédéfinie.MenuSemainePrécédente (32)\r\n\tCode: 1000012\r\n\tMessage: La fonction <ChampContextuel> n'a pas d'équivalent dans le framework WL/Android.\r\n\tLigne : 5, Colonne : 28\r\n\r\n");
	}
}
