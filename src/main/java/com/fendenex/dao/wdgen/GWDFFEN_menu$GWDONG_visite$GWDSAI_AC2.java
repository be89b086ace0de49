/*
 * Sets up a hidden edit field bound to column ac2 of the constat file, attached to the menu window
 * of the enclosing visit tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_AC2 of the visit tab, pane 5.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_AC2
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_AC2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_AC2");
		super.setLibelle("AC2");
		// Occupies x 10 to 350 and y 480 to 550, once the 340 by 70 size below is added.
		super.setPositionInitiale(10,480);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setVisibleInitial(false);
		super.setLiaisonFichier("constat","ac2");
		super.terminerInitialisation();
	}
}
