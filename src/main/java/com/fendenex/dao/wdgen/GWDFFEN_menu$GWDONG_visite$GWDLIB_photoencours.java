/*
 * Configures label LIB_photoencours, which the "Photos" pane initialises and adds after
 * LIB_Libelle17.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label LIB_photoencours of the visit tab, pane 10.
 */
class GWDFFEN_menu$GWDONG_visite$GWDLIB_photoencours
	extends WDLibelle
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDLIB_photoencours(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("LIB_photoencours");
		// Second coordinate 646 is the smallest of any label set up in these files.
		super.setPositionInitiale(10,646);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
