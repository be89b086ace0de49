/*
 * Binds an edit field to column tu5 of the constat file and places it in the parent visit tab's
 * menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_TU5 of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_TU5
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_TU5(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_TU5");
		super.setLibelle("TU5");
		// Spans y 988 to 1058, leaving 4 units before avtype4 at 1062.
		super.setPositionInitiale(10,988);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","tu5");
		super.terminerInitialisation();
	}
}
