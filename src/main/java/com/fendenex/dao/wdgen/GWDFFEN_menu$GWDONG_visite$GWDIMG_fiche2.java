/*
 * Defines the photo-2 thumbnail of the visit tab and its tap handler. An empty or placeholder
 * thumbnail opens FEN_photo for slot 2; a real photo is shown enlarged, with the delete button
 * made visible.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

/**
 * Image IMG_fiche2 of the visit tab, pane 10.
 */
class GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche2
	extends ImageChamp
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDIMG_fiche2(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	/** A tap on the "+" placeholder takes photo 2 (FEN_photo); on a photo, shows it enlarged, ready to delete. */
	public void clicSurBoutonGauche()
	{
		// The placeholder test compares this image with the window's IMG_plus; an empty value
		// counts the same.
		if (opEgal(parentVisite.fenetreMenu.mWD_IMG_plus) || !opDiff(""))
		{
			// The slot number is set before opening, so it is already 2 when FEN_photo is
			// displayed.
			GWDPDAOV2.projectInstance.mWD_FEN_photo.vWD_numero.setValeur(2);
			GWDPDAOV2.projectInstance.mWD_FEN_photo.ouvrirEtAfficher();
		}
		else
		{
			parentVisite.mWD_IMG_agrandissement.setValeur(this);
			// LIB_photoencours records which slot, here 2, the enlarged picture came from.
			parentVisite.mWD_LIB_photoencours.setValeur(2);
			parentVisite.mWD_BTN_effacementphoto.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("IMG_fiche2");
		super.setLibelle("fiche2");
		super.setPositionInitiale(10,194);
		super.setTailleInitiale(100,100);
		super.setPlan(3);
		activerEcoute();
		super.terminerInitialisation();
	}
}
