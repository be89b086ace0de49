/*
 * Edit control SAI_pt61 on plane 3, 340 by 70 at x 10, y 304, bound to item pt61 of file constat.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_pt61 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_pt61
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_pt61(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The window comes from the parent tab's fenetreMenu, so the tab needs FEN_menu as parent
		// first.
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_pt61");
		super.setLibelle("pt61");
		super.setPositionInitiale(10,304);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","pt61");
		super.terminerInitialisation();
	}
}
