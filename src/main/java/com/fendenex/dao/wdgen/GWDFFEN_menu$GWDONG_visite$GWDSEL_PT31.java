/*
 * Selector SEL_PT31 on plane 3, 340 by 86 at x 10, y 140, bound to constat item pt31, with two
 * options, Au and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_PT31 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_PT31
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_PT31(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_PT31");
		super.setLibelle("PT31");
		super.setPositionInitiale(10,140);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// It starts hidden, and fWD_ongletdebut in FEN_menu hides it again for a new report; Au
		// carries the text Au rather than 1.
		super.setVisibleInitial(false);
		super.ajouterOption("Au","Au");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","pt31");
		super.terminerInitialisation();
	}
}
