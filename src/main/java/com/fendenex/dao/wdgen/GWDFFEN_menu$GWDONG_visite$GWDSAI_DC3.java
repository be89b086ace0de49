/*
 * Sets up an initially hidden edit field bound to column dc3 of the constat file, in the parent
 * visit tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_DC3 of the visit tab, pane 7.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_DC3
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_DC3(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_DC3");
		super.setLibelle("DC3");
		// Occupies y 474 to 544 and x 10 to 350 from the 340 by 70 size.
		super.setPositionInitiale(10,474);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setVisibleInitial(false);
		super.setLiaisonFichier("constat","dc3");
		super.terminerInitialisation();
	}
}
