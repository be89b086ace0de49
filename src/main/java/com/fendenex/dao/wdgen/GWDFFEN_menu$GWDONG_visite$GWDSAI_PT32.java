/*
 * Binds an edit field to column pt32 of the constat file inside the menu window of the parent
 * visit tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_PT32 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_PT32
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_PT32(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_PT32");
		super.setLibelle("PT32");
		// Spans y 230 to 300 and x 10 to 350 from the size below.
		super.setPositionInitiale(10,230);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","pt32");
		super.terminerInitialisation();
	}
}
