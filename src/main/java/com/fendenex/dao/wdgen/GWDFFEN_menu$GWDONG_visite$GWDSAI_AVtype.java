/*
 * Configures an edit field bound to column avtype of the constat file; the stored visit tab
 * supplies the menu window the field is placed in.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_AVtype of the visit tab, pane 4.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_AVtype(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_AVtype");
		super.setLibelle("AVtype");
		// Spans y 692 to 762 once the height of 70 is applied.
		super.setPositionInitiale(10,692);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","avtype");
		super.terminerInitialisation();
	}
}
