/*
 * Defines the carouvcon combo of the visit tab. Its window comes from the parent tab's
 * fenetreMenu, so the parent must be stored first.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Combo COMBO_carouvcon of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDCOMBO_carouvcon
	extends WDCombo
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDCOMBO_carouvcon(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("COMBO_carouvcon");
		super.setLibelle("carouvcon");
		super.setPositionInitiale(10,1000);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		// Binds the combo to item carouvcon of constat, so the screen-to-record copy in
		// BTN_modifier carries the choice into the record.
		super.setLiaisonFichier("constat","carouvcon");
		super.terminerInitialisation();
	}
}
