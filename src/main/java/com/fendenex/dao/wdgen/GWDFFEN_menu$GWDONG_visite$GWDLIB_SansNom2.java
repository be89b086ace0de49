/*
 * Sets up label LIB_SansNom2, which the "Travaux" pane initialises and adds as its final control.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label LIB_SansNom2 of the visit tab, pane 2.
 */
class GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom2
	extends WDLibelle
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDLIB_SansNom2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The window comes through parentVisite.fenetreMenu, so both must be non-null when this
		// runs; otherwise a NullPointerException follows.
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("LIB_SansNom2");
		super.setPositionInitiale(10,1126);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
