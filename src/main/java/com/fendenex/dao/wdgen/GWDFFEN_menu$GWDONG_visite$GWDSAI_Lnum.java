/*
 * Configures the edit field bound to column lnum of the constat file within the enclosing visit
 * tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Lnum of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Lnum
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Lnum(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Lnum");
		super.setLibelle("Lnum");
		// Spans y 534 to 604, leaving 4 units after lvoi, which ends at 460 + 70 = 530.
		super.setPositionInitiale(10,534);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","lnum");
		super.terminerInitialisation();
	}
}
