/*
 * Selector SEL_NAT on plane 3, 340 by 86 at x 10, y 608, bound to constat item nat, with two
 * options, Oui and Non.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;

/**
 * Selector SEL_NAT of the visit tab, pane 2.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSEL_NAT
	extends WDSelecteur
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDSEL_NAT(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SEL_NAT");
		super.setLibelle("NAT");
		super.setPositionInitiale(10,608);
		super.setTailleInitiale(340,86);
		super.setPlan(3);
		// The options come before the binding, so both exist when setLiaisonFichier runs.
		super.ajouterOption("Oui","1");
		super.ajouterOption("Non","0");
		super.setLiaisonFichier("constat","nat");
		super.terminerInitialisation();
	}
}
