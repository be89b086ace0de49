/*
 * Configures an edit field bound to column dateexecutant of the constat file, hooked to the menu
 * window of the enclosing visit tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_Dateexecutant of the visit tab, pane 8.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_Dateexecutant
	extends WDSaisie
{
	/**
	 * Final reference to the owning visit tab, set once by the constructor and read only by
	 * initialiserObjet.
	 */
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_Dateexecutant(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_Dateexecutant");
		super.setLibelle("Dateexecutant");
		super.setPositionInitiale(10,780);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","dateexecutant");
		super.terminerInitialisation();
	}
}
