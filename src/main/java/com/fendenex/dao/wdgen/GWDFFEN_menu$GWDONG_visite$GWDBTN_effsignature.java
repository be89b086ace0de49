/*
 * Defines the Effacer button of the visit tab that wipes the second signature. Its click handler
 * works on the visit tab's controls, reached through the parent that the constructor stores.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button BTN_effsignature of the visit tab, pane 9.
 */
class GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature
	extends WDBouton
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDBTN_effsignature(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	/** Clears signature 2 and marks it changed. */
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		parentVisite.mWD_IMG_SIGNATURE2.setValeur("");
		// Raising INT_MAJS2 makes BTN_modifier save the now empty IMG_SIGNATURE2 over the stored
		// -S2 file.
		parentVisite.mWD_INT_MAJS2.setValeur(true);
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("BTN_effsignature");
		super.setLibelle("Effacer");
		super.setPositionInitiale(10,90);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		activerEcoute();
		super.terminerInitialisation();
	}
}
