/*
 * Builds the 170x40 label LIB_Libelle4 with the text "Document Cerfa", in the internal window of
 * its parent sliding menu.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Label of the sliding menu's row 5 ("Document Cerfa").
 */
class GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle4
	extends WDLibelle
{
	/**
	 * Parent menu set once by the constructor; initialiserObjet dereferences it to get the window.
	 */
	final GWDFIFI_menu$GWDZM_menu zmMenu;

	GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle4(GWDFIFI_menu$GWDZM_menu _parent)
	{
		this.zmMenu = _parent;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(zmMenu.fenetreMenu.getWDFenetreInterneThis());
		super.setNom("LIB_Libelle4");
		super.setLibelle("Document Cerfa");
		super.setTailleInitiale(170,40);
	}
}
