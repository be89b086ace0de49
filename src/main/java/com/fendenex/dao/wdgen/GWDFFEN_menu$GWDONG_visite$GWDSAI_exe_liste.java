/*
 * Edit control SAI_exe_liste on plane 3, 340 by 70 at x 10, y 522, bound to item exe_liste of file
 * constat.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;

/**
 * Edit field SAI_exe_liste of the visit tab, pane 8.
 */
class GWDFFEN_menu$GWDONG_visite$GWDSAI_exe_liste
	extends WDSaisie
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	/**
	 * The constructor only keeps the parent tab; all setup waits until initialiserObjet, which the
	 * tab calls.
	 */
	GWDFFEN_menu$GWDONG_visite$GWDSAI_exe_liste(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("SAI_exe_liste");
		super.setLibelle("exe_liste");
		super.setPositionInitiale(10,522);
		super.setTailleInitiale(340,70);
		super.setPlan(3);
		super.setLiaisonFichier("constat","exe_liste");
		super.terminerInitialisation();
	}
}
