/*
 * Sets up the edit field for column tu6 of the constat file, placed in the menu window of the
 * enclosing visit tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_TU6 of the visit tab, pane 7.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_TU6
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_TU6(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_TU6");
		super.setLibelle("TU6");
		// Spans y 756 to 826 with the 70 height set below.
		super.setPositionInitiale(10,756);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","tu6");
		super.terminerInitialisation();
	}
}
