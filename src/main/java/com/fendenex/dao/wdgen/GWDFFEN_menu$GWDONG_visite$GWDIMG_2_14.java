/*
 * Defines image IMG_2_14 of the visit tab: a 100 by 100 picture on plan 3 with no click listener.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

/**
 * Image IMG_2_14 of the visit tab, pane 6.
 */
class GWDFFEN_menu$GWDONG_visite$GWDIMG_2_14
	extends ImageChamp
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDIMG_2_14(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Reads the window through parentVisite, so the constructor's parent must already hold
		// fenetreMenu.
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("IMG_2_14");
		super.setLibelle("2_14");
		super.setPositionInitiale(10,566);
		super.setTailleInitiale(100,100);
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
