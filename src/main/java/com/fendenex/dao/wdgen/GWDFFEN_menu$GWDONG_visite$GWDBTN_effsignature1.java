/*
 * Defines the Effacer button of the visit tab that wipes the first signature. Its click handler
 * works on the visit tab's controls, reached through the parent that the constructor stores.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button BTN_effsignature1 of the visit tab, pane 8.
 */
class GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature1
	extends WDBouton
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	/** Clears signature 1 and marks it changed. */
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		parentVisite.mWD_IMG_SIGNATURE1.setValeur("");
		// Raising INT_MAJS1 makes BTN_modifier save the now empty IMG_SIGNATURE1 over the stored
		// -S1 file.
		parentVisite.mWD_INT_MAJS1.setValeur(true);
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("BTN_effsignature1");
		super.setLibelle("Effacer");
		super.setPositionInitiale(10,294);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		activerEcoute();
		super.terminerInitialisation();
	}
}
