/*
 * Configures the edit field bound to column lvoi of the constat file and hooks it to the enclosing
 * tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Lvoi of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Lvoi
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Lvoi(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Lvoi");
		super.setLibelle("Lvoi");
		// Spans y 460 to 530, leaving 4 units before lnum at 534.
		super.setPositionInitiale(10,460);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","lvoi");
		super.terminerInitialisation();
	}
}
