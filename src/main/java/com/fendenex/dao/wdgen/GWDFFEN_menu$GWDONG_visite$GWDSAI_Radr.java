/*
 * Sets up the edit field for column radr of the constat file inside the enclosing visit tab's menu
 * window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Radr of the visit tab, pane 3.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Radr
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Radr(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Radr");
		super.setLibelle("Radr");
		// Spans y 164 to 234, leaving 4 units before renom at 238.
		super.setPositionInitiale(10,164);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","radr");
		super.terminerInitialisation();
	}
}
