/*
 * Binds an edit field to column rcv of the constat file, placed in the menu window reached through
 * the parent tab.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_RCV of the visit tab, pane 8.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_RCV
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	/**
	 * Only stores the parent; all field settings wait until initialiserObjet.
	 */
	GWDFFEN_menu$GWDONG_visite$GWDSAI_RCV(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_RCV");
		super.setLibelle("RCV");
		super.setPositionInitiale(10,374);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","rcv");
		super.terminerInitialisation();
	}
}
