/*
 * Configures an edit field bound to column tadr of the constat file within the parent tab's menu
 * window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Tadr of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Tadr
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Tadr(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Tadr");
		super.setLibelle("Tadr");
		// Spans y 282 to 352 and x 10 to 350 from the 340 by 70 size below.
		super.setPositionInitiale(10,282);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","tadr");
		super.terminerInitialisation();
	}
}
