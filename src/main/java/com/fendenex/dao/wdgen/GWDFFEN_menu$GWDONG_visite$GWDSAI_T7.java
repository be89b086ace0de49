/*
 * Sets up the SAI_T7 edit field in the enclosing visit tab's menu window, with layout settings
 * only.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_T7 of the visit tab, pane 2.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_T7
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_T7(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_T7");
		super.setLibelle("T7");
		super.setPositionInitiale(10,250);
		super.setTailleInitiale(340,70);
		// No setLiaisonFichier call follows, unlike the other fields here, so no constat column is
		// linked.
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
