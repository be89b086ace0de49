/*
 * Defines the natresend combo of the visit tab. Its window comes from the parent tab's
 * fenetreMenu, so the parent must be stored first.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Combo COMBO_natresend of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDCOMBO_natresend
	extends WDCombo
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDCOMBO_natresend(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("COMBO_natresend");
		super.setLibelle("natresend");
		super.setPositionInitiale(10,852);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		// Binds the combo to item natresend of constat, so the screen-to-record copy in
		// BTN_modifier carries the choice into the record.
		super.setLiaisonFichier("constat","natresend");
		super.terminerInitialisation();
	}
}
