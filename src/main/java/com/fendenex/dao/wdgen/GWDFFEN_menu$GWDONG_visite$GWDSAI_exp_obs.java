/*
 * Edit control SAI_exp_obs on plane 3, 340 by 70 at x 10, y 130, bound to item exp_obs of file
 * constat.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_exp_obs of the visit tab, pane 9.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_obs
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_exp_obs(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/**
	 * Runs the base setup first, then the settings below, then terminerInitialisation; that order
	 * is the same in every control of the tab.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_exp_obs");
		super.setLibelle("exp_obs");
		super.setPositionInitiale(10,130);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","exp_obs");
		super.terminerInitialisation();
	}
}
