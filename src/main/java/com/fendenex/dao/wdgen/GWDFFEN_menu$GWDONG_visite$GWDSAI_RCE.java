/*
 * Configures the edit field for column rce of the constat file and attaches it to the enclosing
 * visit tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_RCE of the visit tab, pane 9.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_RCE
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_RCE(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_RCE");
		super.setLibelle("RCE");
		// Spans y 244 to 314 and x 10 to 350 from the 340 by 70 size.
		super.setPositionInitiale(10,244);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","rce");
		super.terminerInitialisation();
	}
}
