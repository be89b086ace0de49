/*
 * Binds an edit field to column eenom of the constat file and attaches it to the menu window of
 * the parent visit tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Eenom of the visit tab, pane 3.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Eenom
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Eenom(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Eenom");
		super.setLibelle("Eenom");
		// Spans y 722 to 792, just above eefon at 796.
		super.setPositionInitiale(10,722);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","eenom");
		super.terminerInitialisation();
	}
}
