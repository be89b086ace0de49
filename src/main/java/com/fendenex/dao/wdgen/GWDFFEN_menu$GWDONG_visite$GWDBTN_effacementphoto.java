/*
 * Defines a button, hidden at first, that deletes the photo whose number is shown in
 * mWD_LIB_photoencours, after a confirmation that names it. It picks the files by whether the save
 * button is visible. When it is, only the staged /DAO2/photoN.jpg is removed; when it is not, the
 * filed /DAO2/photos/<idconstat>-N.jpg is removed too. It then puts the placeholder image back in
 * the matching thumbnail, clears the enlarged view and hides itself.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.DialogHelper;
import fr.pcsoft.wdjava.support.FileFunctions;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class GWDFFEN_menu$GWDONG_visite$GWDBTN_effacementphoto
	extends WDBouton
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDBTN_effacementphoto( GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// The question embeds the current photo number; for example, photo 2 asks "Voulez-vous
		// effacer la photo : 2 ?".
		if (DialogHelper.showYesNoDialog(new WDChaineU("Voulez-vous effacer la photo : ").opPlus(parentVisite.mWD_LIB_photoencours).opPlus(" ?").getString()).getBoolean())
		{
			// When the save button is visible, only the staged copy is targeted and idconstat is
			// not read in this branch.
			if (parentVisite.mWD_BTN_Enregistrement.getProp(EWDPropriete.PROP_VISIBLE).getBoolean())
			{
				// Each delete is guarded by a size check, so deleteFiles runs only when that check
				// returns something other than -1.
				if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photo").opPlus(parentVisite.mWD_LIB_photoencours).opPlus(".jpg").getString()).opDiff(-1))
				{
					FileFunctions.deleteFiles(CurrentPathFunction.currentPath().opPlus("/DAO2/photo").opPlus(parentVisite.mWD_LIB_photoencours).opPlus(".jpg").getString());
				}
			}
			else
			{
				// The filed copy is named from the current constat buffer's idconstat; for
				// example, idconstat 42 and photo 2 give /DAO2/photos/42-2.jpg. The staged
				// /DAO2/photo2.jpg is then removed under its own size check.
				if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-").opPlus(parentVisite.mWD_LIB_photoencours).opPlus(".jpg").getString()).opDiff(-1))
				{
					FileFunctions.deleteFiles(CurrentPathFunction.currentPath().opPlus("/DAO2/photos/").opPlus(HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat")).opPlus("-").opPlus(parentVisite.mWD_LIB_photoencours).opPlus(".jpg").getString());
				}
				if (FileFunctions.getFileSize(CurrentPathFunction.currentPath().opPlus("/DAO2/photo").opPlus(parentVisite.mWD_LIB_photoencours).opPlus(".jpg").getString()).opDiff(-1))
				{
					FileFunctions.deleteFiles(CurrentPathFunction.currentPath().opPlus("/DAO2/photo").opPlus(parentVisite.mWD_LIB_photoencours).opPlus(".jpg").getString());
				}
			}
			// Only the numbers 1 to 3 map to a thumbnail. Any other value resets none, though the
			// enlarged image is still cleared and the button still hidden.
			if (parentVisite.mWD_LIB_photoencours.opEgal(1))
			{
				parentVisite.mWD_IMG_fiche1.setValeur(parentVisite.fenetreMenu.mWD_IMG_plus);
			}
			else if (parentVisite.mWD_LIB_photoencours.opEgal(2))
			{
				parentVisite.mWD_IMG_fiche2.setValeur(parentVisite.fenetreMenu.mWD_IMG_plus);
			}
			else if (parentVisite.mWD_LIB_photoencours.opEgal(3))
			{
				parentVisite.mWD_IMG_fiche3.setValeur(parentVisite.fenetreMenu.mWD_IMG_plus);
			}
			parentVisite.mWD_IMG_agrandissement.setValeur("");
			// Hiding the button after a delete matches its hidden initial state, so it has to be
			// shown again before another delete.
			setProp(EWDPropriete.PROP_VISIBLE,false);
		}
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setQuid(2880698926142816790L);
		super.setChecksum("1301403039");
		super.setNom("BTN_effacementphoto");
		super.setType(4);
		super.setLibelle("+");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(310,766);
		super.setTailleInitiale(40,40);
		super.setPlan(3);
		super.setImageEtat(1);
		super.setImageFondEtat(1);
		super.setTailleMin(0,0);
		super.setTailleMax(134217727,134217727);
		// The button starts hidden, so it only takes part once something makes it visible.
		super.setVisibleInitial(false);
		super.setAltitude(10);
		super.setAncrageInitial(5,1000,1000,1000,1000,0);
		super.setNumTab(2);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setBoutonOnOff(false);
		super.setTauxParallaxe(1000,0);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(false);
		super.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\supprimer1.png",0,1,1,null,null,null);
		super.setStyleLibelleRepos(8023658, creerPolice_GEN("Verdana",-8.0,0),0,8421504);
		super.setStyleLibelleSurvol(8023658, creerPolice_GEN("Verdana",-8.0,0),0,8421504);
		super.setStyleLibelleEnfonce(8023658, creerPolice_GEN("Verdana",-8.0,0),0,8421504);
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(31,15395562,6974058,15395562,4,4,1,1));
		super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
		super.setImageFond("",1,0,1,1);
		activerEcoute();
		super.terminerInitialisation();
	}


}
