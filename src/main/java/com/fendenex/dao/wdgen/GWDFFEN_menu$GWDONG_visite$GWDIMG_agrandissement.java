/*
 * Defines the enlarged photo view of the visit tab. IMG_fiche1 and IMG_fiche2 copy their picture
 * into it when a photo, rather than the placeholder, is tapped.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

/**
 * Image IMG_agrandissement of the visit tab, pane 10.
 */
class GWDFFEN_menu$GWDONG_visite$GWDIMG_agrandissement
	extends ImageChamp
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDIMG_agrandissement(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("IMG_agrandissement");
		super.setLibelle("agrandissement");
		super.setPositionInitiale(10,402);
		super.setTailleInitiale(340,200);
		super.setPlan(3);
		// No click listener is registered before initialisation ends, so taps on the view run no
		// handler of its own.
		super.terminerInitialisation();
	}
}
