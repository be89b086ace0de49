/*
 * Configures an edit field bound to column pt5 of the constat file, attached through the parent
 * tab to its menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_PT5 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_PT5
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_PT5(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_PT5");
		super.setLibelle("PT5");
		// Spans y 452 to 522, 4 units after pt34, which ends at 448.
		super.setPositionInitiale(10,452);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","pt5");
		super.terminerInitialisation();
	}
}
