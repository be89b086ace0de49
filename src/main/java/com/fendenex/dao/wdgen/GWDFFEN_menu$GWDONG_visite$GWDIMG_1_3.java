/*
 * Defines image IMG_1_3 of the visit tab: a 100 by 100 picture on plan 3 with no click listener.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

/**
 * Image IMG_1_3 of the visit tab, pane 2.
 */
class GWDFFEN_menu$GWDONG_visite$GWDIMG_1_3
	extends ImageChamp
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDIMG_1_3(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Reads the window through parentVisite, so the parent passed to the constructor must
		// already hold fenetreMenu.
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("IMG_1_3");
		super.setLibelle("1_3");
		super.setPositionInitiale(10,698);
		super.setTailleInitiale(100,100);
		super.setPlan(3);
		super.terminerInitialisation();
	}
}
