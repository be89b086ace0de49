/*
 * Builds and drives a nine-row side menu whose row selection switches the application's main menu
 * window between screens. The zone is configured in initialiserObjet: it is bound to the owning
 * window, styled and sized, then its nine row objects are initialised and appended in order before
 * initialisation is closed. When a row is selected, selectionLigne compares the zone's value with
 * 1 to 9. In most branches it retitles the shared window, moves it to a plane and prepares that
 * screen's data, then hides the keyboard and closes sliding menu 0. Row 9 instead ends the
 * application.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.a.ListFunctions;
import fr.pcsoft.wdjava.support.ApplicationFunctions;
import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.support.RepeatedZoneFunctions;
import fr.pcsoft.wdjava.support.ScreenHelper;
import fr.pcsoft.wdjava.support.SlidingMenuFunctions;
import fr.pcsoft.wdjava.support.FileFunctions;
import fr.pcsoft.wdjava.support.WindowFunctions;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.zml.WDZoneMultiligne;

/**
 * The window holding the zone is passed in through the constructor, while the selection handler
 * reaches the shared window through GWDPDAOV2.projectInstance; all nested row and child controls
 * receive this instance as their parent.
 */
class GWDFIFI_menu$GWDZM_menu
  extends WDZoneMultiligne
{
  final GWDFIFI_menu fenetreMenu;
  /**
   * The 27 child fields come in groups of three (a label, a thumbnail and a line object); only the
   * nine line objects are initialised and appended as rows by this class.
   */
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle mWD_LIB_Libelle = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette mWD_IMG_Vignette = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne1 mWD_ZM_menu_Ligne1 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne1(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle1 mWD_LIB_Libelle1 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle1(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette1 mWD_IMG_Vignette1 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette1(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne2 mWD_ZM_menu_Ligne2 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne2(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle6 mWD_LIB_Libelle6 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle6(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette7 mWD_IMG_Vignette7 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette7(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne3 mWD_ZM_menu_Ligne3 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne3(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle3 mWD_LIB_Libelle3 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle3(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette3 mWD_IMG_Vignette3 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette3(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne4 mWD_ZM_menu_Ligne4 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne4(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle4 mWD_LIB_Libelle4 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle4(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette4 mWD_IMG_Vignette4 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette4(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne5 mWD_ZM_menu_Ligne5 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne5(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle8 mWD_LIB_Libelle8 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle8(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette6 mWD_IMG_Vignette6 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette6(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne6 mWD_ZM_menu_Ligne6 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne6(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle7 mWD_LIB_Libelle7 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle7(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette8 mWD_IMG_Vignette8 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette8(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne7 mWD_ZM_menu_Ligne7 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne7(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle5 mWD_LIB_Libelle5 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle5(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette5 mWD_IMG_Vignette5 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette5(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne8 mWD_ZM_menu_Ligne8 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne8(this);
  public GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle2 mWD_LIB_Libelle2 = new GWDFIFI_menu$GWDZM_menu$GWDLIB_Libelle2(this);
  public GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette2 mWD_IMG_Vignette2 = new GWDFIFI_menu$GWDZM_menu$GWDIMG_Vignette2(this);
  public GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne9 mWD_ZM_menu_Ligne9 = new GWDFIFI_menu$GWDZM_menu$GWDZM_menu_Ligne9(this);
  
  GWDFIFI_menu$GWDZM_menu(GWDFIFI_menu menu)
  {
    fenetreMenu = menu;
  }
  
  /**
   * Overridden so the zone turns on its selection listener, which is what lets row picks reach
   * selectionLigne.
   */
  @Override
  public void activerEcoute()
  {
    super.activerEcouteurSelection();
  }
  
  @Override
  public void initialiserObjet()
  {
    // The parent initialisation runs first so the property setters below act on a prepared
    // control.
    super.initialiserObjet();
    super.setFenetreInterne(fenetreMenu.getWDFenetreInterneThis());
    super.setPresenceLibelle(false);
    super.setQuid(2678903654018314250L);
    super.setChecksum("846200192");
    super.setNom("ZM_menu");
    super.setType(97);
    super.setLibelle("Zone multiligne");
    super.setMenuContextuelSysteme();
    super.setNote("", "");
    super.setNavigable(true);
    super.setEtatInitial(0);
    super.setPositionInitiale(0, 0);
    // The zone starts at the window's origin, 220 by 422, with a zero minimum size and
    // Integer.MAX_VALUE as an effectively unbounded maximum.
    super.setTailleInitiale(220, 422);
    super.setPlan(0);
    super.setTailleMin(0, 0);
    super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
    super.setVisibleInitial(true);
    super.setNumTab(1);
    super.setAltitude(1);
    super.setAncrageInitial(4, 1000, 1000, 500, 500, 0);
    super.setIndiceModeleLigneDynamique(0);
    super.setTauxParallaxe(0, 0);
    super.setCouleurTexteAutomatique(-16777215);
    super.setStyleLibelle(8684162, creerPolice_GEN("Ubuntu Light", -8.0D, 0), -1, 0, 8421504);
    super.setCouleurSeparateur(12231986);
    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, -1, 4, 4, 1, 1), 0, 0, 0, 0);
    super.setCadreInterne(WDCadreFactory.creerCadre_GEN(29, 12231986, 3810560, 16777215, 9, 9, 1, 1));
    super.setStyleSelection(WDCadreFactory.creerCadre_GEN(1, 12231986, 3810560, 15392677, 4, 4, 1, 1));
    
    // The listener is switched on and the rows are added after all visual properties are set, and
    // terminerInitialisation is called only once all nine rows are in place.
    activerEcoute();
    initialiserSousObjets();
    super.terminerInitialisation();
  }
  
  @Override
  public void initialiserSousObjets()
  {
    // The parent step runs before any rows are appended; each row is initialised before it is
    // passed to ajouterLigne, and the append order fixes the row order from Ligne1 to Ligne9.
    super.initialiserSousObjets();
    mWD_ZM_menu_Ligne1.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne1);
    mWD_ZM_menu_Ligne2.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne2);
    mWD_ZM_menu_Ligne3.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne3);
    mWD_ZM_menu_Ligne4.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne4);
    mWD_ZM_menu_Ligne5.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne5);
    mWD_ZM_menu_Ligne6.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne6);
    mWD_ZM_menu_Ligne7.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne7);
    mWD_ZM_menu_Ligne8.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne8);
    mWD_ZM_menu_Ligne9.initialiserObjet();
    super.ajouterLigne(mWD_ZM_menu_Ligne9);
  }
  
  /**
   * Dispatches on the selected value with an if/else chain, so at most one branch runs per
   * selection, and a value outside 1 to 9 does nothing beyond the parent call.
   */
  @Override
  public void selectionLigne()
  {
    // Lets the parent record the selection before the value is tested by opEgal.
    super.selectionLigne();
    if (opEgal(1))
    {
      // Each title is the font markup for "Ubuntu Light", then the 7.0 size markup, then the
      // screen name joined with opPlus; for row 1, "Exploitant" follows the two markup strings.
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Exploitant"));
      
      // The plane numbers per row are 1→2, 2→3, 3→4, 5→10, 6→6, 7→5 and 8→7; row 4 changes neither
      // title nor plane.
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 2);
      GWDPDAOV2.projectInstance.getFENmenu().fWD_remplissagelistevisiteur();
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(2))
    {
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Constat"));
      
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 3);
      // Blanks the current record of the "constat" table before sourceToScreen, so the form below
      // starts from an empty record rather than the last one viewed.
      HFFacade.resetRecord(HFFacade.getTable("constat"));
      WindowFunctions.sourceToScreen();
      GWDPDAOV2.projectInstance.getFENmenu().fWD_ongletdebut();
      // The three photo slots are reset to the window's mWD_IMG_plus image.
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_IMG_fiche1.setValeur(GWDPDAOV2.projectInstance.getFENmenu().mWD_IMG_plus);
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_IMG_fiche2.setValeur(GWDPDAOV2.projectInstance.getFENmenu().mWD_IMG_plus);
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_IMG_fiche3.setValeur(GWDPDAOV2.projectInstance.getFENmenu().mWD_IMG_plus);
      // All three date fields get the same current date string, and the time field gets the
      // current time.
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_SAI_Date.setValeur(DateFormatter.getCurrentDateString());
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_SAI_Dateexecutant.setValeur(DateFormatter.getCurrentDateString());
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_SAI_Dateexploitant.setValeur(DateFormatter.getCurrentDateString());
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_SAI_heure.setValeur(DateFormatter.getCurrentTimeString());
      ListFunctions.display(GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_COMBO_visiteur);
      // Puts the tab control on tab 1, then passes the same number to fWD_suivi_onglet so both
      // stay in step.
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.setValeur(1);
      GWDPDAOV2.projectInstance.getFENmenu().fWD_suivi_onglet(new WDEntier4(1));
      // Showing the save button and hiding the modify button puts the form in entry mode for a new
      // record.
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_BTN_Enregistrement.setProp(EWDPropriete.PROP_VISIBLE, true);
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_BTN_modifier.setProp(EWDPropriete.PROP_VISIBLE, false);
      // All four photo-changed flags are cleared so no image from a previous record counts as
      // edited.
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_INT_photomodifiee.setValeur(false);
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_INT_photomodifiee1.setValeur(false);
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_INT_photomodifiee2.setValeur(false);
      GWDPDAOV2.projectInstance.getFENmenu().mWD_ONG_visite.mWD_INT_photomodifiee3.setValeur(false);
      // This call goes through the window given to the constructor, not through getFENmenu() as
      // the lines above do.
      fenetreMenu.fWD_choixonglet();
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(3))
    {
      // The directory is checked first, so a missing DAO2 folder under the current path is skipped
      // rather than passed to deleteFiles.
      if (FileFunctions.directoryExists(CurrentPathFunction.currentPath().opPlus("/DAO2/").getString()).getBoolean()) {
        // The "*.*" pattern targets every file directly in DAO2 before the list screen is shown.
        FileFunctions.deleteFiles(CurrentPathFunction.currentPath().opPlus("/DAO2/").opPlus("*.*").getString());
      }
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Liste des constats"));
      
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 4);
      // Loads the window's mWD_ZR_Visite repeated zone from its table before the sliding menu
      // closes.
      RepeatedZoneFunctions.showTable(GWDPDAOV2.projectInstance.getFENmenu().mWD_ZR_Visite);
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(4))
    {
      // Row 4 hides the coordinate update button, then calls fWD_initialisationcarte, without
      // setting a title or plane here.
      GWDPDAOV2.projectInstance.getFENmenu().mWD_BTN_MAJCOORD.setProp(EWDPropriete.PROP_VISIBLE, false);
      GWDPDAOV2.projectInstance.getFENmenu().fWD_initialisationcarte();
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(5))
    {
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Document Cerfa"));
      
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 10);
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(6))
    {
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Adresses utiles"));
      
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 6);
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(7))
    {
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Email"));
      
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 5);
      // An empty recipient is passed: the e-mail plane keeps the one it has.
      GWDPDAOV2.projectInstance.getFENmenu().fWD_remplissagedestinatairEmail(new WDChaineU(""));
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(8))
    {
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Administration"));
      
      GWDPDAOV2.projectInstance.mWD_FEN_menu.setProp(EWDPropriete.PROP_PLAN, 7);
      // Row 8 calls fWD_tailledesfichiers after moving to plane 7, so it runs while that plane is
      // current.
      GWDPDAOV2.projectInstance.getFENmenu().fWD_tailledesfichiers();
      ScreenHelper.setKeyboardVisible(false);
      SlidingMenuFunctions.showSlidingMenu(0, false);
    }
    else if (opEgal(9))
    {
      // Row 9 clears the token and sets its date to a fixed string before calling ApplicationFunctions.quit(); unlike
      // the other rows it skips the closing ScreenHelper.setKeyboardVisible(false) and SlidingMenuFunctions.showSlidingMenu(0, false) calls.
      GWDPDAOV2.projectInstance.getFENmenu().vWD_Token.setValeur("");
      GWDPDAOV2.projectInstance.getFENmenu().vWD_DateToken.setValeur("000000000");
      ApplicationFunctions.quit();
    }
  }
}
