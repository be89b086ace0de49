/*
 * Edit control SAI_echelle on plane 3, 340 by 70 at x 10, y 710, bound through setLiaisonFichier
 * to item echelle of file constat.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_echelle of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_echelle
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_echelle(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The window is reached through the tab's fenetreMenu, so the tab must be built with
		// FEN_menu as its parent before this call.
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_echelle");
		super.setLibelle("echelle");
		super.setPositionInitiale(10,710);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","echelle");
		super.terminerInitialisation();
	}
}
