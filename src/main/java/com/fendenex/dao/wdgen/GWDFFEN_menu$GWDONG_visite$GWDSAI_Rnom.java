/*
 * Sets up the edit field for column rnom of the constat file, attached to the parent visit tab's
 * menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Rnom of the visit tab, pane 3.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Rnom
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Rnom(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Rnom");
		super.setLibelle("Rnom");
		// Spans y 90 to 160, leaving 4 units before radr at 164.
		super.setPositionInitiale(10,90);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","rnom");
		super.terminerInitialisation();
	}
}
