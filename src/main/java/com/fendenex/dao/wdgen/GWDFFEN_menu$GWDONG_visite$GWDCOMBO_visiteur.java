/*
 * Defines the visiteur combo of the visit tab. Its window comes from the parent tab's fenetreMenu,
 * so the parent must be stored first.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Combo COMBO_visiteur of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDCOMBO_visiteur
	extends WDCombo
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDCOMBO_visiteur(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("COMBO_visiteur");
		super.setLibelle("visiteur");
		super.setPositionInitiale(10,134);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		// Binds the combo to item visiteur of constat, so the screen-to-record copy in
		// BTN_modifier carries the choice into the record.
		super.setLiaisonFichier("constat","visiteur");
		super.terminerInitialisation();
	}
}
