/*
 * Sets up option 0 of the row's selectionne checkbox: label Env., option height 0, and an Ubuntu
 * Light label font created through the owning checkbox intSelectionne.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocherNatif;

class GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne$GWDINT_selectionne_Option_0 extends WDCaseACocherNatif
{
	final GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne intSelectionne;

GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne$GWDINT_selectionne_Option_0(GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne intSelectionne){
super();
	this.intSelectionne=intSelectionne;}

@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	super.setLibelle("Env.");
	super.setHauteurOption(0);
	super.setStyleLibelleOption(8023658,intSelectionne.creerPolice_GEN("Ubuntu Light",-8.0,0));
	super.terminerInitialisation();
}
}
