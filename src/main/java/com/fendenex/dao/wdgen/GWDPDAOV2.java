/*
 * Configures and starts a mobile application project built on the wdjava framework. The static
 * initializer creates the one shared `GWDPDAOV2` instance and sets its analysis name,
 * file-management mode, automatic data-file creation and global procedure collection. Creating
 * that instance runs the constructor, which registers the windows and the query. The nested
 * launcher's `init` calls `initialiserProjet` on that instance, and its `run` calls
 * `lancerProjet`. The framework's remaining questions are answered by overrides: resource and font
 * registration, fixed application metadata, option flags, collection set-up, and a file-structure
 * check that runs in `initProjet`.
 */
package com.fendenex.dao.wdgen;

import com.fendenex.dao.R;

import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.exception.WDException;

public class GWDPDAOV2 extends WDProjet
{
   /**
    * Shared project object, assigned once in the static block below; `initDAOProject` and
    * `WDLanceur.run` both reach the project only through this field.
    */
   public static GWDPDAOV2 projectInstance;

   // *** FENETRES DU PROJET ***
   public GWDFFEN_menu mWD_FEN_menu = new GWDFFEN_menu();
   public GWDFFEN_image mWD_FEN_image = new GWDFFEN_image();
   public GWDFFEN_Aide mWD_FEN_Aide = new GWDFFEN_Aide();
   public GWDFFEN_photo mWD_FEN_photo = new GWDFFEN_photo();
   public GWDFIFI_menu mWD_FI_menu = new GWDFIFI_menu();

   static
   {
      // Building the instance runs the constructor first, so every window and the query are
      // registered before any of the configuration calls below.
      projectInstance = new GWDPDAOV2();
      projectInstance.setLangueProjet(new int[] { 1 }, new int[] { 0 }, 1, false);
      projectInstance.setNomAnalyseProjet("daov2");
      projectInstance.setModeGestionFichier(true);
      projectInstance.setCreationAutomatiqueFichierDonnees(true);
      // The collection name given here is the same generated class that `initProjet` and
      // `initCollections` call directly, so both must be renamed together.
      projectInstance.setNomCollectionProcedure(new String[] { "GWDCPCOL_ProceduresGlobales" });
   }

   public GWDPDAOV2()
   {
      super();
      // *** ASSOCIATION DES FENETRES AVEC LE PROJET **
      ajouterFenetre("FEN_menu", mWD_FEN_menu);
      ajouterFenetre("FEN_image", mWD_FEN_image);
      ajouterFenetre("FEN_Aide", mWD_FEN_Aide);
      ajouterFenetre("FEN_photo", mWD_FEN_photo);
      // The internal window is registered by name only, unlike the four windows above, which are
      // registered together with their objects.
      ajouterFenetreInterne("FI_menu");
      // A fresh query object is created and registered along with the windows each time a project
      // instance is constructed.
      ajouterRequeteWDR(new GWDRREQ_SuppDAO15j());
   }

   /**
    * Package-private entry point called from `WDLanceur.init`. It uses `projectInstance`, which
    * the static block has already set once this class is loaded. The first argument is the same
    * text that `getNomAPK` returns.
    */
   static void initDAOProject()
   {
      projectInstance.initialiserProjet("DAOV2", "DAO", null);
   }

   /**
    * Each getter calls `verifierOuverte` on the window before handing back the registered
    * instance, so callers never get the field without that call having run.
    */
   public final GWDFFEN_menu getFENmenu()
   {
      mWD_FEN_menu.verifierOuverte();
      return mWD_FEN_menu;
   }

   public final GWDFFEN_Aide getFENAide()
   {
      mWD_FEN_Aide.verifierOuverte();
      return mWD_FEN_Aide;
   }

   public final GWDFFEN_photo getFENphoto()
   {
      mWD_FEN_photo.verifierOuverte();
      return mWD_FEN_photo;
   }

   /**
    * Each call pairs a design-time file key with a generated `R.drawable` ID; the third argument
    * is always empty. Keys are taken exactly as written, including any text after '?', and several
    * of them map to selector or animation drawables.
    */
   @Override
   protected void declarerRessources()
   {
      // ******** Déclaration des ressources associées au projet *********/
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\VALEURINITIALE.PNG",R.drawable.valeurinitiale_63, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\SXP13160_48_1.GIF",R.drawable.sxp13160_48_1_62, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\REPERTOIRE.PNG?E2",R.drawable.repertoire_61_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PLUS5.PNG?E5",R.drawable.plus5_60_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PHOTO.PNG?E2",R.drawable.photo_59_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\MOINS1.PNG?E5",R.drawable.moins1_58_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\LCD13160_48_1.GIF",R.drawable.lcd13160_48_1_57, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GAUCHE3.PNG?E5",R.drawable.gauche3_56_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_BTN_BRW.PNG?E5_A1A6A1A6A1_3NP_8_8_8_8",R.drawable.fbooking2_btn_brw_55_np3_8_8_8_8_selector_anim, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\DROITE1.PNG?E5",R.drawable.droite1_54_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\TAB_INSHAKE.PNG?E2_Tabs_1NP",R.drawable.tab_inshake_53_np1_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\SUPPRIMER3.PNG?E5",R.drawable.supprimer3_52_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\SUPPRIMER1.PNG",R.drawable.supprimer1_51, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\SATELLITE.GIF",R.drawable.satellite_50, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\ROND4.PNG",R.drawable.rond4_49, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\ROND2.PNG",R.drawable.rond2_48, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\ROND1.PNG",R.drawable.rond1_47, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PUNAISE3.PNG",R.drawable.punaise3_46, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PLUS2.PNG",R.drawable.plus2_45, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PLAN.GIF",R.drawable.plan_44, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PDF.PNG?E5",R.drawable.pdf_43_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\MODIFIER.PNG?E5",R.drawable.modifier_42_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\MAISON.GIF",R.drawable.maison_41, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\MAIL.PNG?E5",R.drawable.mail_40_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\IMAGE\\IMAGEBLANCHE.PNG",R.drawable.imageblanche_39, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\IMAGE\\DAO32.PNG",R.drawable.dao32_38, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\IMAGE\\1476602.PNG",R.drawable.a476602_37, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_TAB_TOP_BG.PNG?_3NP_8_8_8_8",R.drawable.fbooking2_tab_top_bg_36_np3_8_8_8_8, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_TAB_RIGHT.PNG",R.drawable.fbooking2_tab_right_35, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_TAB_LEFT.PNG",R.drawable.fbooking2_tab_left_34, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_TAB_BOTTOM.PNG",R.drawable.fbooking2_tab_bottom_33, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_TABSLIDE_TOP.PNG",R.drawable.fbooking2_tabslide_top_32, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_TABSLIDE_BOTTOM.PNG",R.drawable.fbooking2_tabslide_bottom_31, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_RADIO.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio",R.drawable.fbooking2_radio_30_selector_anim, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_PROGBAR_BG.PNG?_3NP_4_4_4_4",R.drawable.fbooking2_progbar_bg_29_np3_4_4_4_4, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_PROGBAR_ACTIV.PNG?_3NP_4_4_4_4",R.drawable.fbooking2_progbar_activ_28_np3_4_4_4_4, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_PICT_CORRECT_16_5.PNG?E5",R.drawable.fbooking2_pict_correct_16_5_27_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_COMBO.PNG?E5_3NP_32_6_42_6",R.drawable.fbooking2_combo_26_np3_32_6_42_6_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_CBOX.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio",R.drawable.fbooking2_cbox_25_selector_anim, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10",R.drawable.fbooking2_btn_std_24_np3_8_8_10_10_selector_anim, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_BTN_MENU3.PNG?E5_A1A6A1A6A1_3NP_10_10_12_12",R.drawable.fbooking2_btn_menu3_23_np3_10_10_12_12_selector_anim, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_BREAK_PICT.PNG?E2_",R.drawable.fbooking2_break_pict_22_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_BREAK.PNG",R.drawable.fbooking2_break_21, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\CHLOE_TABLE_COLTITLE.GIF",R.drawable.chloe_table_coltitle_20, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\CHLOE_SELECT.GIF",R.drawable.chloe_select_19, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\VST12205_48_1.GIF",R.drawable.vst12205_48_1_18, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\SUPPRIMER.GIF",R.drawable.supprimer_17, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\QUITTER1.PNG?E5",R.drawable.quitter1_16_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_EDT.PNG?E5_3NP_8_8_8_8",R.drawable.fbooking2_edt_15_np3_8_8_8_8_selector, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\AIDE1.PNG",R.drawable.aide1_14, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\QUITTER.GIF",R.drawable.quitter_13, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PERSONNE1.PNG",R.drawable.personne1_12, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\PANNEAU.PNG",R.drawable.panneau_11, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\MESSAGE.PNG",R.drawable.message_10, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\LISTE.PNG",R.drawable.liste_9, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\GPS.PNG",R.drawable.gps_8, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\DOCUMENT.PNG",R.drawable.document_7, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\DISQUETTE.GIF",R.drawable.disquette_6, "");
      super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\DAO22-02 AGENCEMENT V2\\ADRESSE.PNG",R.drawable.adresse_5, "");
      // The same drawable is registered under both the bare file name and the full path on the
      // next line, so a lookup by either key reaches it. The image on the left follows the same
      // pattern.
      super.ajouterFichierAssocie("imagedroite.PNG",R.drawable.imagedroite_4, "");
      super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\image\\imagedroite.PNG",R.drawable.imagedroite_4, "");
      super.ajouterFichierAssocie("imagegauche.PNG",R.drawable.imagegauche_3, "");
      super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\image\\imagegauche.PNG",R.drawable.imagegauche_3, "");
      // This drawable is also the one `getIdIconeApplication` returns as the application icon.
      super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\image\\logo2.png",R.drawable.logo2_2, "");			
      // Ajout des polices personnalisées
      super.ajouterPolicePerso("Ubuntu Light","ubuntu_light_5.ttf");
      super.ajouterPolicePerso("Ubuntu Light","ubuntu_light_5.ttf");
      super.ajouterPolicePerso("Ubuntu", "ubuntu_regular_5.ttf");
      super.ajouterPolicePerso("Ubuntu", "ubuntu_regular_5.ttf");
   }
   @Override
	public int getIdIconeApplication() {
		// Reuses the drawable registered last in `declarerRessources`.
		return R.drawable.logo2_2;
	}
    
	@Override
	public int getIdNomApplication() {
		// Application name comes from the generated string resource rather than a literal.
		return R.string.app_name;
	}
    
	@Override
	public String getVersionApplication() {
		// Fixed version string reported to the framework.
		return "0.0.283.0";
	}
    
	@Override
	public String getNomSociete() {
		return "Exemple";
	}
    
	@Override
	public String getAdresseEmail() {
		return "contact@exemple.example";
	}
    
	@Override
	public String getPackageRacine() {
		// Matches the package prefix of this file and of the imported `R` class that holds the
		// drawable IDs.
		return "com.fendenex.dao";
	}
    
	@Override
	public String getNomAPK() {
		// Same text as the first argument passed to `initialiserProjet` in `initDAOProject`.
		return "DAOV2";
	}
    
    @Override
    public String getFichierWDM()
	{
		// Always returns null for this project.
		return null;
	}	
	
	@Override
	public boolean isActiveThemeMaterialDesign()
	{
		// Each flag override below returns a constant, so changing a behaviour means editing the
		// returned literal.
		return true;
	}

	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		// Returns false for the flag named after ignoring HTTPS certificate errors.
		return false;
	}
	
	@Override
	public boolean isAffectationTableauParCopie() 
	{
		// Returns true for the flag named after assigning arrays by copy.
		return true;
	}

	@Override
	public boolean isModeAnsi()
	{
		return false;
	}		
	
	@Override
	public void initProjet()
	{
		
		try
		{
			try 
			{
				// Runs the global file-structure check procedure at project initialization.
				GWDCPCOL_ProceduresGlobales.fWD_teststructuredesfichiers();
			}
			catch (WDException e)
			{
				// A `WDException` from the check is passed back to the framework with the
				// procedure's WL name, whose spelling with the accented character must stay as
				// written.
				e.executerProcedureWL("COL_ProcéduresGlobales.teststructuredesfichiers");
			}
		} finally {
		}
	}
	
	@Override
	public void initCollections()
	{

		// Sets up the global variables of the procedure collection named in the static block.
		GWDCPCOL_ProceduresGlobales.initGlobalVariables();
	}	
    // Lanceur du projet
    public static class WDLanceur extends WDAbstractLanceur
    {
	 /**
	  * Launcher hook that starts project initialization through `initDAOProject`.
	  */
	 @Override
	 public void init()
	 {
		 GWDPDAOV2.initDAOProject();
	 }
     @Override
	 public void run()
	 {
		 // Starts the project on the shared instance; the static initializer has already created
		 // it by the time this method can run.
		 projectInstance.lancerProjet();
	 }
    }
}
