/*
 * Configures the edit field bound to column tmel of the constat file, placed in the enclosing
 * visit tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Tmel of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Tmel
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Tmel(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		// Base initialisation comes first; every setter below runs before terminerInitialisation
		// ends the setup.
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Tmel");
		super.setLibelle("Tmel");
		// Spans y 430 to 500, leaving 4 units before tenom at 504.
		super.setPositionInitiale(10,430);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","tmel");
		super.terminerInitialisation();
	}
}
