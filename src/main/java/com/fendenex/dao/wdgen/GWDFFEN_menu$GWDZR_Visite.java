package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The report list ZR_Visite (plane 4): one row per constat record, showing its number (LIB_EC), its date and
 * whether it was sent (INT_selectionne), with the buttons to open (BTN_SansNom8) and send (BTN_SansNom7) it.
 */
class GWDFFEN_menu$GWDZR_Visite extends WDZoneRepetee
{
	final GWDFFEN_menu menu;
	public WDLibelle mWD_LIB_EC = new WDLibelle();
	public WDAttributZR mWD_date = new WDAttributZR("date", "date", null);
	public GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne mWD_INT_selectionne = new GWDFFEN_menu$GWDZR_Visite$GWDINT_selectionne(this);
	public GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom7 mWD_BTN_SansNom7 = new GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom7(this);
	public GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom8 mWD_BTN_SansNom8 = new GWDFFEN_menu$GWDZR_Visite$GWDBTN_SansNom8(this);

	GWDFFEN_menu$GWDZR_Visite(GWDFFEN_menu menu)
	{
		this.menu = menu;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(menu.getWDFenetreThis());
		super.setNom("ZR_Visite");
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(360, 600);
		super.setPlan(4);
		// Rows are read from file constat with no key given, one row per record.
		super.setFichierParcouru("constat", null);
		// Called before terminerInitialisation so the row controls are attached before the list is
		// finished.
		initialiserSousObjets();
		super.terminerInitialisation();
	}

	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		mWD_LIB_EC.initialiserObjet();
		mWD_LIB_EC.setFenetre(menu.getWDFenetreThis());
		mWD_LIB_EC.setNom("LIB_EC");
		mWD_LIB_EC.setPlan(4);
		// LIB_EC shows item idconstat and INT_selectionne item selectionne; the two buttons are
		// attached with no item, so they hold no record data.
		super.ajouterChamp(mWD_LIB_EC, "idconstat");
		super.ajouterAttribut(mWD_date);
		mWD_INT_selectionne.initialiserObjet();
		super.ajouterChamp(mWD_INT_selectionne, "selectionne");
		mWD_BTN_SansNom8.initialiserObjet();
		super.ajouterChamp(mWD_BTN_SansNom8, null);
		mWD_BTN_SansNom7.initialiserObjet();
		super.ajouterChamp(mWD_BTN_SansNom7, null);
		// the row controls show in the rows only, not on their own in the window
		for (WDChamp champ : new WDChamp[] {mWD_INT_selectionne, mWD_BTN_SansNom8, mWD_BTN_SansNom7})
		{
			menu.getChamps().remove(champ);
		}
	}
}
