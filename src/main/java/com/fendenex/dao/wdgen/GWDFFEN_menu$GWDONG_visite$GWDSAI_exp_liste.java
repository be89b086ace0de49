/*
 * Edit control SAI_exp_liste on plane 3, 340 by 70 at x 10, y 318, bound to item exp_liste of file
 * constat.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_exp_liste of the visit tab, pane 9.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_liste
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_liste(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The window is taken from the parent tab, so FEN_menu must already be in place when this
		// runs.
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_exp_liste");
		super.setLibelle("exp_liste");
		super.setPositionInitiale(10,318);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","exp_liste");
		super.terminerInitialisation();
	}
}
