/*
 * Sets up the edit field for column pt34 of the constat file, placed in the enclosing visit tab's
 * menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_PT34 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_PT34
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_PT34(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_PT34");
		super.setLibelle("PT34");
		// Spans y 378 to 448, leaving 4 units before pt5 at 452.
		super.setPositionInitiale(10,378);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","pt34");
		super.terminerInitialisation();
	}
}
