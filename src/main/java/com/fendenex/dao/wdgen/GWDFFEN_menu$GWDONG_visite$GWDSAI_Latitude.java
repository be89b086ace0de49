/*
 * Sets up the edit field for column latitude of the constat file, attached to the menu window of
 * the parent visit tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Latitude of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Latitude
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Latitude(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Latitude");
		super.setLibelle("Latitude");
		// Spans y 198 to 268, leaving 4 units before longitude at 272.
		super.setPositionInitiale(10,198);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","latitude");
		super.terminerInitialisation();
	}
}
