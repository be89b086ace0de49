/*
 * Edit control SAI_heure on plane 3, 340 by 70 at x 10, y 124, bound to item heure of file
 * constat.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_heure of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_heure
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_heure(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		// The base setup must come first; the later setters change what it prepared.
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_heure");
		super.setLibelle("heure");
		super.setPositionInitiale(10,124);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","heure");
		super.terminerInitialisation();
	}
}
