/*
 * Defines the ST3 combo of the visit tab. Its window comes from the parent tab's fenetreMenu, so
 * the parent must be stored first.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Combo COMBO_ST3 of the visit tab, pane 5.
 */
class GWDFFEN_menu$GWDONG_visite$GWDCOMBO_ST3
	extends WDCombo
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDCOMBO_ST3(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("COMBO_ST3");
		super.setLibelle("ST3");
		super.setPositionInitiale(10,644);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		// Binds the combo to item st3 of constat, which BTN_modifier's screenToSource then writes
		// into the record.
		super.setLiaisonFichier("constat","st3");
		super.terminerInitialisation();
	}
}
