/*
 * Configures an edit field bound to column lcod of the constat file in the parent visit tab's menu
 * window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Lcod of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Lcod
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Lcod(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Lcod");
		super.setLibelle("Lcod");
		// Spans y 926 to 996 and x 10 to 350 given the size below.
		super.setPositionInitiale(10,926);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","lcod");
		super.terminerInitialisation();
	}
}
