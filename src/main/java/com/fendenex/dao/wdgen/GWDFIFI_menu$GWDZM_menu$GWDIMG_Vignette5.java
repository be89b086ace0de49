/*
 * Sets up the 40x40 icon IMG_Vignette5, attaching it to the parent sliding menu's internal window
 * and loading its image from the given path.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

/**
 * Icon of the sliding menu's row 8 ("Administration").
 */
class GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette5
	extends ImageChamp
{
	final GWDFIFI_menu$GWDZM_menu zmMenu;

	/**
	 * Only stores the parent; the control is not usable until initialiserObjet runs.
	 */
	GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette5(GWDFIFI_menu$GWDZM_menu _parent)
	{
		this.zmMenu = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(zmMenu.fenetreMenu.getWDFenetreInterneThis());
		super.setNom("IMG_Vignette5");
		super.setTailleInitiale(40,40);
		super.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\DISQUETTE.GIF");
	}
}
