/*
 * Saves an opened report after a yes/no confirmation. The click copies the screen and eleven
 * selectors into the current constat record and updates it. It then files the retaken photos and
 * changed signatures under the record's id, and clears the record buffer and the working files.
 * Last, it switches the menu window to the constat list.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.DialogHelper;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.support.ImageUtils;
import fr.pcsoft.wdjava.support.RepeatedZoneFunctions;
import fr.pcsoft.wdjava.support.ScreenHelper;
import fr.pcsoft.wdjava.support.FileFunctions;
import fr.pcsoft.wdjava.support.WindowFunctions;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button BTN_modifier of the visit tab, pane 10.
 */
class GWDFFEN_menu$GWDONG_visite$GWDBTN_modifier
	extends WDBouton
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDBTN_modifier(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	/**
	 * Writes the opened report back: the screen into the current constat record, which is modified, then its
	 * retaken photos and redrawn signatures filed again under its id, then the list.
	 */
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		if (DialogHelper.showYesNoDialog("Voulez-vous modifier la visite ? ").getBoolean())
		{
			WindowFunctions.screenToSource();
			// rubriques and selecteurs are parallel arrays: entry i of one goes with entry i of
			// the other, so i=0 writes SEL_TPAR into tpar. Both must keep the same order and
			// length.
			String[] rubriques = {"tpar", "nat", "dtdict", "eep", "st1", "st2", "nt1", "ac3", "tu1", "tu2", "dc2"};
			WDObjet[] selecteurs = {parentVisite.mWD_SEL_TPAR, parentVisite.mWD_SEL_NAT, parentVisite.mWD_SEL_DTDICT, parentVisite.mWD_SEL_EEP,
					parentVisite.mWD_SEL_ST1, parentVisite.mWD_SEL_ST2, parentVisite.mWD_SEL_NT1, parentVisite.mWD_SEL_AC3,
					parentVisite.mWD_SEL_TU1, parentVisite.mWD_SEL_TU2, parentVisite.mWD_SEL_DC2};
			for (int i = 0; i < rubriques.length; i++)
			{
				HFFacade.getTable("constat").getRubriqueSansCasseNiAccent(rubriques[i]).setValeur(selecteurs[i]);
			}
			// pt31 is written only when SEL_PT3 equals "1"; otherwise the record keeps whatever
			// pt31 it already had.
			if (parentVisite.mWD_SEL_PT3.opEgal("1"))
			{
				HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("pt31").setValeur(parentVisite.mWD_SEL_PT31);
			}
			HFFacade.updateRecord(HFFacade.getTable("constat"));
			String racine = CurrentPathFunction.currentPath().getString() + "/DAO2/";
			// The id is read from the record just updated, before resetRecord clears the buffer.
			String id = HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat").getString();
			for (int n = 1; n <= 3; n++)
			{
				// A photo slot is filed only when its working file has a size other than -1. For
				// example, with id 57 and n=2, photo2.jpg replaces photos/57-2.jpg.
				if (FileFunctions.getFileSize(racine + "photo" + n + ".jpg").opDiff(-1))
				{
					FileFunctions.deleteFiles(racine + "photos/" + id + "-" + n + ".jpg");
					FileFunctions.copyFile(racine + "photo" + n + ".jpg", racine + "photos/" + id + "-" + n + ".jpg");
				}
			}
			// Each signature is saved only when its flag was raised, either by a stroke or by its
			// Effacer button.
			if (parentVisite.mWD_INT_MAJS1.opEgal(true))
			{
				ImageUtils.saveImage(parentVisite.mWD_IMG_SIGNATURE1, racine + "signatures/" + id + "-S1.jpg");
			}
			if (parentVisite.mWD_INT_MAJS2.opEgal(true))
			{
				ImageUtils.saveImage(parentVisite.mWD_IMG_SIGNATURE2, racine + "signatures/" + id + "-S2.jpg");
			}
			HFFacade.resetRecord(HFFacade.getTable("constat"));
			if (FileFunctions.directoryExists(racine).getBoolean())
			{
				// Deletes the files matching *.* in the DAO2 folder, so working photos like
				// photo1.jpg do not carry over into the next report.
				FileFunctions.deleteFiles(racine + "*.*");
			}
			GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Liste des constats"));
			GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 4);
			RepeatedZoneFunctions.showTable(parentVisite.fenetreMenu.mWD_ZR_Visite);
		}
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("BTN_modifier");
		super.setLibelle("Modifier");
		super.setPositionInitiale(10,50);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		super.setVisibleInitial(false);
		activerEcoute();
		super.terminerInitialisation();
	}
}
