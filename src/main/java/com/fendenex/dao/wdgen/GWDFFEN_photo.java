package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.MediaFunctions;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The window FEN_photo: takes photo N of the report (vWD_numero) as ROOT/DAO2/photo<N>.jpg, marks it changed
 * (INT_photomodifiee<N>) and shows it in the report's IMG_fiche<N>, through its camera control CAM_photo.
 */
public class GWDFFEN_photo extends WDFenetre
{
	/**
	 * Photo number N, expected from 1 to 3. Any other value makes the array lookups in
	 * fWD_prendrephoto throw.
	 */
	public WDObjet vWD_numero = new WDEntier4();
	public WDChampCamera mWD_CAM_photo = new WDChampCamera();
	/**
	 * A click runs the whole take, file and close sequence.
	 */
	public WDBouton mWD_BTN_prendre = new WDBouton() {
		public void clicSurBoutonGauche()
		{
			fWD_prendrephoto();
		}
	};

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setNom("FEN_photo");
		super.setTitre("Photo");
	}

	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		mWD_CAM_photo.initialiserObjet();
		mWD_CAM_photo.setFenetre(this);
		mWD_CAM_photo.setNom("CAM_photo");
		mWD_CAM_photo.setPositionInitiale(0, 0);
		mWD_CAM_photo.setTailleInitiale(360, 270);
		mWD_CAM_photo.terminerInitialisation();
		mWD_BTN_prendre.initialiserObjet();
		mWD_BTN_prendre.setFenetre(this);
		mWD_BTN_prendre.setNom("BTN_prendre");
		mWD_BTN_prendre.setLibelle("Prendre la photo");
		mWD_BTN_prendre.setPositionInitiale(10, 280);
		mWD_BTN_prendre.setTailleInitiale(340, 40);
		mWD_BTN_prendre.activerEcouteurClic();
		mWD_BTN_prendre.terminerInitialisation();
	}

	/** Takes the picture, files it as photo N of the report, shows it there and closes the window. */
	public void fWD_prendrephoto()
	{
		int n = vWD_numero.getInt();
		// For N = 2 this gives <current path>/DAO2/photo2.jpg. Retaking the same photo uses the
		// same file name.
		String fichier = CurrentPathFunction.currentPath().getString() + "/DAO2/photo" + n + ".jpg";
		// If the capture fails, the report is left untouched and this window stays open.
		if (!MediaFunctions.capturePhoto(mWD_CAM_photo, fichier).getBoolean())
		{
			return;
		}
		GWDFFEN_menu$GWDONG_visite visite = GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite;
		// Index N - 1 maps photo 1 to the first slot. For N = 2 the flag and the image in slot 1
		// are set.
		WDObjet[] modifiees = {visite.mWD_INT_photomodifiee1, visite.mWD_INT_photomodifiee2, visite.mWD_INT_photomodifiee3};
		WDObjet[] fiches = {visite.mWD_IMG_fiche1, visite.mWD_IMG_fiche2, visite.mWD_IMG_fiche3};
		modifiees[n - 1].setValeur(true);
		// Both the per-photo flag and the overall flag are raised.
		visite.mWD_INT_photomodifiee.setValeur(true);
		fiches[n - 1].setValeur(fichier);
		// This window closes only after the report shows the new file.
		ferme(false, false, null);
	}
}
