/*
 * Sets up the edit field for column lhor of the constat file, placed in the menu window reached
 * through the parent tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Lhor of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Lhor
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Lhor(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Lhor");
		super.setLibelle("Lhor");
		// Spans y 648 to 718, below lnum, which ends at 534 + 70 = 604.
		super.setPositionInitiale(10,648);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","lhor");
		super.terminerInitialisation();
	}
}
