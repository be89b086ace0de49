/*
 * Builds the help window. initialiserObjet names it FEN_Aide and titles it, then
 * initialiserSousObjets sets up its one label, attaching it to this window before placing, sizing
 * and filling it.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * The window FEN_Aide: how to use the application.
 */
public class GWDFFEN_Aide extends WDFenetre
{
	public WDLibelle mWD_LIB_aide = new WDLibelle();

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setNom("FEN_Aide");
		super.setTitre("Aide");
	}

	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		// The label is initialised before any setter, and terminerInitialisation comes last, once
		// all its properties are set.
		mWD_LIB_aide.initialiserObjet();
		mWD_LIB_aide.setFenetre(this);
		mWD_LIB_aide.setNom("LIB_aide");
		mWD_LIB_aide.setPositionInitiale(10, 10);
		mWD_LIB_aide.setTailleInitiale(340, 400);
		mWD_LIB_aide.setLibelle("Le menu coulissant donne accès aux exploitants, au nouveau constat, à la liste des constats, "
				+ "à la carte, au document Cerfa, aux adresses utiles, à l'e-mail et à l'administration.\r\n"
				+ "Un constat se remplit onglet par onglet puis s'enregistre ; la liste permet de l'ouvrir ou de l'envoyer.");
		mWD_LIB_aide.terminerInitialisation();
	}
}
