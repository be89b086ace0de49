/*
 * Sets up an initially hidden edit field bound to column pt62 of the constat file within the
 * parent visit tab's menu window.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_PT62 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_PT62
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSAI_PT62(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_PT62");
		super.setLibelle("PT62");
		// At y 1694 its box runs to 1764, lower than any other field set up in these files.
		super.setPositionInitiale(10,1694);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setVisibleInitial(false);
		super.setLiaisonFichier("constat","pt62");
		super.terminerInitialisation();
	}
}
