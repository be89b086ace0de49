/*
 * Defines the second signature pad of the visit tab, a 340 by 200 image that is drawn on with a
 * finger. Each stroke goes to the base drawing first and then raises INT_MAJS2.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

/**
 * Image IMG_SIGNATURE2 of the visit tab, pane 9.
 */
class GWDFFEN_menu$GWDONG_visite$GWDIMG_SIGNATURE2
	extends ImageChamp
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDIMG_SIGNATURE2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	/** A stroke of the finger marks the signature changed. */
	public void dessinerTrait(float x1, float y1, float x2, float y2)
	{
		super.dessinerTrait(x1, y1, x2, y2);
		// One stroke is enough for BTN_modifier to save this signature as the -S2 file.
		parentVisite.mWD_INT_MAJS2.setValeur(true);
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("IMG_SIGNATURE2");
		super.setLibelle("SIGNATURE2");
		super.setPositionInitiale(10,392);
		super.setTailleInitiale(340,200);
		super.setPlan(3);
		super.setDessinAuDoigt(true);
		activerEcoute();
		super.terminerInitialisation();
	}
}
