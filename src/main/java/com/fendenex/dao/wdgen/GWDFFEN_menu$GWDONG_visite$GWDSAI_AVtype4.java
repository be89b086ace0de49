/*
 * Configures an edit field bound to column avtype4 of the constat file, attached through the
 * parent tab to its menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_AVtype4 of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype4
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype4(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_AVtype4");
		super.setLibelle("AVtype4");
		// Spans y 1062 to 1132, leaving a gap of 4 before avtype5 at 1136.
		super.setPositionInitiale(10,1062);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","avtype4");
		super.terminerInitialisation();
	}
}
