/*
 * Configures the edit field bound to column din of the constat file; the field name keeps its
 * mixed case while the column is lower case.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_DIn of the visit tab, pane 2.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_DIn
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	/**
	 * Only stores the parent; no field setting happens until initialiserObjet runs.
	 */
	GWDFFEN_menu$GWDONG_visite$GWDSAI_DIn(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_DIn");
		super.setLibelle("DIn");
		super.setPositionInitiale(10,404);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","din");
		super.terminerInitialisation();
	}
}
