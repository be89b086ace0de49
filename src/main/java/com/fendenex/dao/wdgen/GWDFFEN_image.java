/*
 * Builds a window that shows one picture. initialiserObjet names and titles it, then
 * initialiserSousObjets attaches the logo image to it, sizes it and loads its file.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

/**
 * The window FEN_image: the application's picture (logo).
 */
public class GWDFFEN_image extends WDFenetre
{
	public ImageChamp mWD_IMG_logo = new ImageChamp();

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setNom("FEN_image");
		super.setTitre("DAO");
	}

	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		mWD_IMG_logo.initialiserObjet();
		mWD_IMG_logo.setFenetre(this);
		mWD_IMG_logo.setNom("IMG_logo");
		// Only a size is given here; no position is set for the image.
		mWD_IMG_logo.setTailleInitiale(360, 360);
		mWD_IMG_logo.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\image\\dao32.png");
		mWD_IMG_logo.terminerInitialisation();
	}
}
