/*
 * Selector SEL_NT1 on plane 3, 340 by 86 at x 10, y 350, bound to constat item nt1, with two
 * options, Br and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_NT1 of the visit tab, pane 5.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_NT1
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_NT1(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_NT1");
		super.setLibelle("NT1");
		super.setPositionInitiale(10,350);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// Br carries the text Br rather than 1, so item nt1 holds Br or 0.
		super.ajouterOption("Br","Br");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","nt1");
		super.terminerInitialisation();
	}
}
