/*
 * Main window FEN_menu: its controls sit on numbered planes, and it changes view by setting
 * PROP_PLAN with a matching title. initialiserObjet opens it on plane 4 with the sliding menu;
 * initialiserSousObjets builds the tab, both list zones and each plane's controls, most through
 * placer; init then reads the operators and the reports. vWD_Fichiergenere carries the archive
 * name to the e-mail plane and to fWD_envoiemail, vWD_Token and vWD_DateToken keep the service
 * token between sends, and mWD_marqueurdeplace passes a dragged marker from the map to
 * BTN_MAJCOORD. The CSV, PDF and name helpers read the current constat record.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.a.HttpFunctions;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.support.CurrentPathFunction;
import fr.pcsoft.wdjava.support.EmailSupport;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.support.MapFunctions;
import fr.pcsoft.wdjava.support.MessageFunctions;
import fr.pcsoft.wdjava.support.PrintApi;
import fr.pcsoft.wdjava.support.RepeatedZoneFunctions;
import fr.pcsoft.wdjava.support.ScreenHelper;
import fr.pcsoft.wdjava.support.FileFunctions;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.carte.ChampCarte;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDSaisie;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main window FEN_menu. Its planes: 2 operators, 3 the report tab ONG_visite, 4 the report list ZR_Visite,
 * 5 e-mail, 6 useful addresses, 7 administration, 8 map, 10 Cerfa document; the sliding menu FI_menu changes
 * its title and plane.
 */
public class GWDFFEN_menu extends WDFenetre
{
	/**
	 * Built with this window as its parent, which its child controls reach through fenetreMenu;
	 * initialiserSousObjets sets it up first.
	 */
	public GWDFFEN_menu$GWDONG_visite mWD_ONG_visite = new GWDFFEN_menu$GWDONG_visite(this);
	/**
	 * The report list on plane 4, the plane the window opens on.
	 */
	public GWDFFEN_menu$GWDZR_Visite mWD_ZR_Visite = new GWDFFEN_menu$GWDZR_Visite(this);
	public GWDFFEN_menu$GWDMMenuDatePredefinie mWD_MenuDatePredefinie = new GWDFFEN_menu$GWDMMenuDatePredefinie(this);
	// plane 3: the pane arrows and the "+" placeholder of the photos
	public WDBouton mWD_BTN_precedent = new WDBouton() {
		public void clicSurBoutonGauche()
		{
			// The tab's value is the pane number: from pane 2 this goes to 1, and fWD_suivi_onglet
			// then hides this arrow, since 1 > 1 is false.
			mWD_ONG_visite.setValeur(mWD_ONG_visite.getInt() - 1);
			fWD_suivi_onglet(mWD_ONG_visite);
		}
	};
	public WDBouton mWD_BTN_suivant = new WDBouton() {
		public void clicSurBoutonGauche()
		{
			// From pane 9 this goes to 10, and fWD_suivi_onglet then hides this arrow, since 10 <
			// 10 is false.
			mWD_ONG_visite.setValeur(mWD_ONG_visite.getInt() + 1);
			fWD_suivi_onglet(mWD_ONG_visite);
		}
	};
	/**
	 * Hidden itself; fWD_presencephotoplus gives it as the image when a photo file is missing.
	 */
	public ImageChamp mWD_IMG_plus = new ImageChamp();
	// plane 2: operators
	public WDZoneRepetee mWD_ZR_visiteur = new WDZoneRepetee();
	public WDLibelle mWD_LIB_NomV = new WDLibelle();
	public WDLibelle mWD_LIB_telephoneV = new WDLibelle();
	public WDSaisie mWD_SAI_Nom = new WDSaisie();
	public WDSaisie mWD_SAI_AdresseV = new WDSaisie();
	public WDSaisie mWD_SAI_adressemail = new WDSaisie();
	public WDSaisie mWD_SAI_telephone = new WDSaisie();
	public WDSaisie mWD_SAI_faxV = new WDSaisie();
	public WDBouton mWD_BTN_retourconstat = new WDBouton() {
		/** Files the operator typed, puts it in the report's operator fields and goes back to the report. */
		public void clicSurBoutonGauche()
		{
			// opDiff("") is false for an empty name, so nothing is written and the plane stays as
			// it is.
			if (!mWD_SAI_Nom.opDiff(""))
			{
				MessageFunctions.displayMessage("Saisissez le nom de l'exploitant");
				return;
			}
			// The visiteur buffer is reset, then each item is set from its edit field, and only
			// then does addRecord write it.
			HFFacade.resetRecord(HFFacade.getTable("visiteur"));
			HFFacade.getTable("visiteur").getRubriqueSansCasseNiAccent("Nom").setValeur(mWD_SAI_Nom);
			HFFacade.getTable("visiteur").getRubriqueSansCasseNiAccent("AdresseV").setValeur(mWD_SAI_AdresseV);
			HFFacade.getTable("visiteur").getRubriqueSansCasseNiAccent("adressemail").setValeur(mWD_SAI_adressemail);
			HFFacade.getTable("visiteur").getRubriqueSansCasseNiAccent("telephone").setValeur(mWD_SAI_telephone);
			HFFacade.getTable("visiteur").getRubriqueSansCasseNiAccent("faxV").setValeur(mWD_SAI_faxV);
			// Each tap adds a new record; no lookup is made for an operator with the same name.
			HFFacade.addRecord(HFFacade.getTable("visiteur"));
			// The combo is refilled before the next line, so it already holds the new name when
			// that line selects it.
			fWD_remplissagelistevisiteur();
			mWD_ONG_visite.mWD_COMBO_visiteur.setValeur(mWD_SAI_Nom);
			mWD_ONG_visite.mWD_SAI_Tnom.setValeur(mWD_SAI_Nom);
			mWD_ONG_visite.mWD_SAI_Tadr.setValeur(mWD_SAI_AdresseV);
			mWD_ONG_visite.mWD_SAI_Ttel.setValeur(mWD_SAI_telephone);
			mWD_ONG_visite.mWD_SAI_Tmel.setValeur(mWD_SAI_adressemail);
			// Inside this anonymous button, setProp hides the button itself; the next two calls
			// name GWDFFEN_menu.this to reach the window.
			setProp(EWDPropriete.PROP_VISIBLE, false);
			GWDFFEN_menu.this.setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Constat"));
			// Plane 3 is the report tab, so this returns to the report.
			GWDFFEN_menu.this.setProp(EWDPropriete.PROP_PLAN, 3);
		}
	};
	// plane 5: e-mail
	public WDSaisie mWD_SAI_destinataire = new WDSaisie();
	/**
	 * Shows the archive name that fWD_remplissagedestinatairEmail copies from vWD_Fichiergenere.
	 */
	public WDLibelle mWD_LIB_piecejointe = new WDLibelle();
	public WDBouton mWD_BTN_envoyer = new WDBouton() {
		public void clicSurBoutonGauche()
		{
			fWD_envoiemail();
		}
	};
	// plane 6: useful addresses; plane 10: Cerfa document
	public ImageChamp mWD_IMG_adresse = new ImageChamp();
	public WDLibelle mWD_LIB_adresses = new WDLibelle();
	public ImageChamp mWD_IMG_document = new ImageChamp();
	public WDLibelle mWD_LIB_cerfa = new WDLibelle();
	// plane 7: administration
	public WDLibelle mWD_LIB_tailles = new WDLibelle();
	public WDBouton mWD_BTN_purge = new WDBouton() {
		/** Deletes the reports older than 15 days (query REQ_SuppDAO15j). */
		public void clicSurBoutonGauche()
		{
			// BASIC_ISO_DATE writes the day 15 days before today as eight digits, year first, and
			// that text is the query's one parameter.
			String limite = LocalDate.now().minusDays(15).format(DateTimeFormatter.BASIC_ISO_DATE);
			GWDPDAOV2.projectInstance.getRequeteWDR("REQ_SuppDAO15j").executer(new WDChaine(limite));
			// Both the list and the sizes on plane 7 are refreshed, so they show the state after
			// the deletion.
			RepeatedZoneFunctions.showTable(mWD_ZR_Visite);
			fWD_tailledesfichiers();
		}
	};
	// plane 8: map
	public ChampCarte mWD_CARTE_position = new ChampCarte() {
		/** A marker moved by the user is kept and BTN_MAJCOORD shows to copy its position. */
		public void deplacementMarqueur(WDMarqueur marqueur)
		{
			// Only the last moved marker is kept; a later move replaces it.
			mWD_marqueurdeplace = marqueur;
			// The button starts hidden and shows only after a move, so mWD_marqueurdeplace is set
			// whenever it can be tapped.
			mWD_BTN_MAJCOORD.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
	};
	/** The marker last moved on the map. */
	WDMarqueur mWD_marqueurdeplace;
	public WDBouton mWD_BTN_MAJCOORD = new WDBouton() {
		/** Copies the moved marker's position into the report's coordinates. */
		public void clicSurBoutonGauche()
		{
			// Latitude and Longitude are read as members of the marker; the button then hides
			// itself until the next move.
			mWD_ONG_visite.mWD_SAI_Latitude.setValeur(mWD_marqueurdeplace.getMembre("Latitude"));
			mWD_ONG_visite.mWD_SAI_Longitude.setValeur(mWD_marqueurdeplace.getMembre("Longitude"));
			setProp(EWDPropriete.PROP_VISIBLE, false);
		}
	};

	public WDObjet vWD_ResRepEnCours = new WDChaineU();
	/**
	 * Name of the archive under ROOT/DAO2; when it is empty, fWD_envoiemail sends without an
	 * attachment.
	 */
	public WDObjet vWD_Fichiergenere = new WDChaineU();
	/**
	 * Access token for the e-mail service; emptied after a 401 answer, so the next send asks for a
	 * new one.
	 */
	public WDObjet vWD_Token = new WDChaineU();
	/**
	 * The expiration as the service returned it, compared as text with now in yyyyMMddHHmmss form.
	 */
	public WDObjet vWD_DateToken = new WDChaineU();

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setNom("FEN_menu");
		super.setTitre("Liste des constats");
		super.setPlan(4);
		// The sliding menu comes from the project instance and, by changing the title and plane,
		// switches between views.
		super.setMenuCoulissant(GWDPDAOV2.projectInstance.mWD_FI_menu);
	}

	public void initialiserSousObjets()
	{
		// The base setup runs first; the tab comes next, and mWD_MenuDatePredefinie comes last.
		super.initialiserSousObjets();
		mWD_ONG_visite.initialiserObjet();
		// Both arrows sit at y 1808 on plane 3; fWD_suivi_onglet shows or hides them.
		placer(mWD_BTN_precedent, "BTN_precedent", "<", 0, 1808, 60, 40, 3);
		placer(mWD_BTN_suivant, "BTN_suivant", ">", 300, 1808, 60, 40, 3);
		placer(mWD_IMG_plus, "IMG_plus", "", 0, 0, 100, 100, 3);
		// Kept hidden; it serves only as the image source for missing photos.
		mWD_IMG_plus.setVisibleInitial(false);
		mWD_IMG_plus.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\PLUS2.PNG");
		mWD_ZR_Visite.initialiserObjet();
		placer(mWD_SAI_Nom, "SAI_Nom", "Nom", 10, 10, 340, 70, 2);
		placer(mWD_SAI_AdresseV, "SAI_AdresseV", "Adresse", 10, 84, 340, 70, 2);
		placer(mWD_SAI_adressemail, "SAI_adressemail", "E-mail", 10, 158, 340, 70, 2);
		placer(mWD_SAI_telephone, "SAI_telephone", "Téléphone", 10, 232, 340, 70, 2);
		placer(mWD_SAI_faxV, "SAI_faxV", "Fax", 10, 306, 340, 70, 2);
		placer(mWD_BTN_retourconstat, "BTN_retourconstat", "Retour au constat", 10, 380, 340, 40, 2);
		// Starts hidden; its own handler hides it again after use.
		mWD_BTN_retourconstat.setVisibleInitial(false);
		placer(mWD_ZR_visiteur, "ZR_visiteur", "", 10, 424, 340, 400, 2);
		// The list browses file visiteur, and its two labels are bound to Nom and telephone below.
		mWD_ZR_visiteur.setFichierParcouru("visiteur", null);
		placer(mWD_LIB_NomV, "LIB_NomV", "", 0, 0, 200, 30, 2);
		placer(mWD_LIB_telephoneV, "LIB_telephoneV", "", 0, 0, 140, 30, 2);
		mWD_ZR_visiteur.ajouterChamp(mWD_LIB_NomV, "Nom");
		mWD_ZR_visiteur.ajouterChamp(mWD_LIB_telephoneV, "telephone");
		// The labels are taken out of the window's control list so they appear only in the rows,
		// as ZR_Visite does with its row controls.
		champs.remove(mWD_LIB_NomV);
		champs.remove(mWD_LIB_telephoneV);
		placer(mWD_SAI_destinataire, "SAI_destinataire", "Destinataire", 10, 10, 340, 70, 5);
		placer(mWD_LIB_piecejointe, "LIB_piecejointe", "", 10, 84, 340, 30, 5);
		placer(mWD_BTN_envoyer, "BTN_envoyer", "Envoyer", 10, 118, 340, 40, 5);
		placer(mWD_IMG_adresse, "IMG_adresse", "", 10, 10, 64, 64, 6);
		mWD_IMG_adresse.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\ADRESSE.PNG");
		placer(mWD_LIB_adresses, "LIB_adresses", "", 80, 10, 270, 300, 6);
		mWD_LIB_adresses.setValeur("Adresses utiles :\r\n- Guichet unique : www.reseaux-et-canalisations.ineris.fr\r\n- Urgence : 112");
		placer(mWD_LIB_tailles, "LIB_tailles", "", 10, 10, 340, 200, 7);
		placer(mWD_BTN_purge, "BTN_purge", "Supprimer les constats de plus de 15 jours", 10, 220, 340, 40, 7);
		placer(mWD_CARTE_position, "CARTE_position", "", 0, 0, 360, 500, 8);
		placer(mWD_BTN_MAJCOORD, "BTN_MAJCOORD", "Mettre à jour les coordonnées", 10, 510, 340, 40, 8);
		// Hidden until deplacementMarqueur on the map shows it.
		mWD_BTN_MAJCOORD.setVisibleInitial(false);
		placer(mWD_IMG_document, "IMG_document", "", 10, 10, 64, 64, 10);
		mWD_IMG_document.setImage("C:\\Mes Projets Mobile\\DAO22-02 agencement V2\\DOCUMENT.PNG");
		placer(mWD_LIB_cerfa, "LIB_cerfa", "", 80, 10, 270, 100, 10);
		mWD_LIB_cerfa.setValeur("Cerfa n° 14523 : constat contradictoire de dommages (DT-DICT)");
		mWD_MenuDatePredefinie.initialiserObjet();
	}

	/** Sets up a control of the window: name, label, position, size and plane; a button listens to its taps. */
	private void placer(WDChamp champ, String nom, String libelle, int x, int y, int largeur, int hauteur, int plan)
	{
		// initialiserObjet comes first and terminerInitialisation last, as in the generated
		// controls; setters in between change what the base setup prepared.
		champ.initialiserObjet();
		champ.setFenetre(this);
		champ.setNom(nom);
		champ.setLibelle(libelle);
		champ.setPositionInitiale(x, y);
		champ.setTailleInitiale(largeur, hauteur);
		champ.setPlan(plan);
		// Only buttons get a click listener, which is what lets their clicSurBoutonGauche run.
		if (champ instanceof WDBouton)
		{
			((WDBouton) champ).activerEcouteurClic();
		}
		champ.terminerInitialisation();
	}

	/** Start of the window: the operators and the report list are read. */
	public void init()
	{
		// The base start comes first; then the operators are read before the report list is shown.
		super.init();
		fWD_remplissagelistevisiteur();
		RepeatedZoneFunctions.showTable(mWD_ZR_Visite);
	}

	/** Follows the tab's current pane (the tab or a pane number): the arrows show where there is a pane to go to. */
	public void fWD_suivi_onglet(WDObjet onglet)
	{
		// Pane numbers run from 1 to 10 here: on pane 1 only the right arrow shows, on pane 10
		// only the left one, and both show in between.
		int n = onglet.getInt();
		mWD_BTN_precedent.setProp(EWDPropriete.PROP_VISIBLE, n > 1);
		mWD_BTN_suivant.setProp(EWDPropriete.PROP_VISIBLE, n < 10);
	}

	/** Puts the tab in its start state for a new report: the answers' dependent fields hidden, no photo shown, blank signatures. */
	public void fWD_ongletdebut()
	{
		// NT2, NT3 and PT31 also start hidden, but a report edited earlier may have shown any of
		// these, so each is hidden again here.
		WDChamp[] dependants = {mWD_ONG_visite.mWD_SEL_PT31, mWD_ONG_visite.mWD_SAI_PT62, mWD_ONG_visite.mWD_SAI_AC2,
				mWD_ONG_visite.mWD_SAI_DC3, mWD_ONG_visite.mWD_SEL_NT2, mWD_ONG_visite.mWD_LIB_SansNom11,
				mWD_ONG_visite.mWD_SEL_NT3, mWD_ONG_visite.mWD_LIB_SansNom12, mWD_ONG_visite.mWD_SAI_TU3};
		for (WDChamp champ : dependants)
		{
			champ.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		// Clears the enlarged photo, hides its delete button and sets the photo counter back to 0.
		mWD_ONG_visite.mWD_IMG_agrandissement.setValeur("");
		mWD_ONG_visite.mWD_BTN_effacementphoto.setProp(EWDPropriete.PROP_VISIBLE, false);
		mWD_ONG_visite.mWD_LIB_photoencours.setValeur(0);
		// Blank signature images, with both update flags set to false.
		mWD_ONG_visite.mWD_IMG_SIGNATURE1.setValeur("");
		mWD_ONG_visite.mWD_IMG_SIGNATURE2.setValeur("");
		mWD_ONG_visite.mWD_INT_MAJS1.setValeur(false);
		mWD_ONG_visite.mWD_INT_MAJS2.setValeur(false);
	}

	/** Shows the picture file in the image control when it exists, else blank. */
	public void fWD_presencephoto(WDObjet chemin, WDObjet image)
	{
		// A size of -1 is taken as a missing file: the path is shown when the file exists, else an
		// empty string.
		image.setValeur(FileFunctions.getFileSize(chemin.getString()).opDiff(-1) ? chemin : new WDChaine(""));
	}

	/** Shows the picture file in the image control when it exists, else the "+" placeholder. */
	public void fWD_presencephotoplus(WDObjet chemin, WDObjet image)
	{
		if (FileFunctions.getFileSize(chemin.getString()).opDiff(-1))
		{
			image.setValeur(chemin);
		}
		else
		{
			// When the file is missing, the hidden IMG_plus control is given as the value instead
			// of a path.
			image.setValeur(mWD_IMG_plus);
		}
	}

	/** Reads the operators' file into the operator list and the report's operator combo. */
	public void fWD_remplissagelistevisiteur()
	{
		RepeatedZoneFunctions.showTable(mWD_ZR_visiteur);
		WDCombo combo = mWD_ONG_visite.mWD_COMBO_visiteur;
		// The combo is emptied first, so repeated calls do not list a name twice.
		combo.supprimerTout();
		// The loop runs while each read succeeds; an empty visiteur file leaves the combo empty.
		for (boolean lu = HFFacade.readFirst(HFFacade.getTable("visiteur")).getBoolean(); lu;
				lu = HFFacade.readNext(HFFacade.getTable("visiteur")).getBoolean())
		{
			combo.ajouterElement(HFFacade.getTable("visiteur").getRubriqueSansCasseNiAccent("Nom").getString());
		}
	}

	/** Fills the e-mail plane: the recipient when one is given, the archive to send. */
	public void fWD_remplissagedestinatairEmail(WDObjet destinataire)
	{
		// An empty argument keeps whatever recipient is already typed.
		if (destinataire.opDiff(""))
		{
			mWD_SAI_destinataire.setValeur(destinataire);
		}
		// The attachment label is always set, even when vWD_Fichiergenere is empty.
		mWD_LIB_piecejointe.setValeur(vWD_Fichiergenere);
	}

	/** Shows the data files' record counts and the sizes of the photo and signature folders. */
	public void fWD_tailledesfichiers()
	{
		StringBuilder texte = new StringBuilder();
		// listFiles returns the names joined by CRLF; empty pieces, such as one after a trailing
		// separator, are skipped.
		for (String fichier : HFFacade.listFiles().getString().split("\r\n"))
		{
			if (!fichier.isEmpty())
			{
				texte.append(fichier).append(" : ").append(HFFacade.getRecordCount(HFFacade.getTable(fichier), 0).getLong()).append(" enregistrement(s)\r\n");
			}
		}
		for (String dossier : new String[] {"photos", "signatures"})
		{
			long taille = 0;
			// listFiles gives null when the folder is missing, so the loop is skipped and the size
			// stays 0.
			File[] liste = new File(CurrentPathFunction.currentPath().getString() + "/DAO2/" + dossier).listFiles();
			for (int i = 0; liste != null && i < liste.length; i++)
			{
				taille += liste[i].length();
			}
			// Integer division by 1024: 1500 bytes shows as 1 Ko, and anything under 1024 bytes
			// shows as 0.
			texte.append(dossier).append(" : ").append(taille / 1024).append(" Ko\r\n");
		}
		mWD_LIB_tailles.setValeur(texte.toString());
	}

	/** The current report's name part: <idconstat>-<date>. */
	private String nomConstat()
	{
		// Both values come from the record now in the constat buffer: idconstat 12 and date D give
		// 12-D.
		return HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("idconstat").getString() + "-"
				+ HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("date").getString();
	}

	/** Writes the current report as ROOT/DAO2/<idconstat>-<date>-DAO.csv: a header line, then its fields. */
	public void fWD_generer_fichier_CSV(WDObjet constat)
	{
		StringBuilder entete = new StringBuilder();
		StringBuilder ligne = new StringBuilder();
		for (FieldDescriptor rubrique : HFFacade.getTable("constat").getFields().values())
		{
			// One pass builds the header and the value line in the same field order; the separator
			// goes before every field but the first.
			entete.append(entete.length() == 0 ? "" : ";").append(rubrique.getName());
			// Semicolons inside a value become commas, so a value a;b is written as a,b and the
			// column count stays the same.
			ligne.append(ligne.length() == 0 ? "" : ";").append(rubrique.getString().replace(';', ','));
		}
		FileFunctions.writeTextFile(CurrentPathFunction.currentPath().getString() + "/DAO2/" + nomConstat() + "-DAO.csv",
				entete + "\r\n" + ligne + "\r\n");
	}

	/** Prints the current report into ROOT/DAO2/<idconstat>-<date>-DAO.pdf. */
	public void fWD_imprimepdf(WDObjet constat)
	{
		// The destination must be set before any item is added; finishPrintJob ends the job and
		// produces the file.
		PrintApi.setPdfDestination(CurrentPathFunction.currentPath().getString() + "/DAO2/" + nomConstat() + "-DAO.pdf");
		PrintApi.addPrintItems("Constat n° " + constat.getString());
		for (FieldDescriptor rubrique : HFFacade.getTable("constat").getFields().values())
		{
			PrintApi.addPrintItems(rubrique.getName() + " : " + rubrique.getString());
		}
		PrintApi.finishPrintJob();
	}

	/** Shows the map (plane 8) with a marker at the report's position. */
	public void fWD_initialisationcarte()
	{
		setProp(EWDPropriete.PROP_LIBELLE, ScreenHelper.getFontMarkup("Ubuntu Light").opPlus(ScreenHelper.getFontSizeMarkup(7.0)).opPlus("Carte"));
		setProp(EWDPropriete.PROP_PLAN, 8);
		// Old markers are removed each time, so only the current report's position is marked.
		MapFunctions.supprimerTousMarqueurs(mWD_CARTE_position);
		// Both coordinates must be filled; otherwise the map opens with no marker and no centring.
		if (mWD_ONG_visite.mWD_SAI_Latitude.opDiff("") && mWD_ONG_visite.mWD_SAI_Longitude.opDiff(""))
		{
			WDGeoPosition position = new WDGeoPosition(mWD_ONG_visite.mWD_SAI_Latitude.getDouble(), mWD_ONG_visite.mWD_SAI_Longitude.getDouble());
			MapFunctions.ajouterMarqueur(mWD_CARTE_position, position);
			MapFunctions.centrerSur(mWD_CARTE_position, position);
		}
	}

	/**
	 * Sends the archive named by vWD_Fichiergenere to the recipient through the e-mail service (its address is the
	 * setting email.service.adresse): a token is asked first when there is none or it is past.
	 */
	public void fWD_envoiemail()
	{
		// An empty recipient stops here, before any request is made.
		if (!mWD_SAI_destinataire.opDiff(""))
		{
			MessageFunctions.displayMessage("Indiquez le destinataire du message");
			return;
		}
		try
		{
			String service = EmailSupport.getAdresseService();
			// Both values are 14 digits, so text order is time order; an empty token, or an
			// expiration at or before now, asks for a new token.
			if (!vWD_Token.opDiff("") || vWD_DateToken.getString().compareTo(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))) <= 0)
			{
				// The token request sends an empty JSON object and no token.
				WDObjet reponse = requete(service + "/token", "{}", null);
				// Any answer other than 200 stops the send, and the stored token is left as it
				// was.
				if (reponse.getMembre("CodeEtat").getInt() != 200)
				{
					MessageFunctions.displayMessage("Envoi impossible : service indisponible (" + reponse.getMembre("CodeEtat").getInt() + ")");
					return;
				}
				// Missing access_token or expiration keys throw a JSONException, which the catch
				// below turns into a message.
				JSONObject jeton = new JSONObject(reponse.getMembre("Contenu").getString());
				vWD_Token.setValeur(jeton.getString("access_token"));
				vWD_DateToken.setValeur(jeton.getString("expiration"));
			}
			GWDCcontenu contenu = new GWDCcontenu();
			contenu.mWD_issuer.setValeur(GWDPDAOV2.projectInstance.getAdresseEmail());
			((WDTableauSimple) contenu.mWD_recipients).ajouter(mWD_SAI_destinataire);
			contenu.mWD_subject.setValeur("Constat " + vWD_Fichiergenere.getString());
			contenu.mWD_message_body.setValeur("Veuillez trouver ci-joint le constat " + vWD_Fichiergenere.getString() + ".");
			JSONArray pieces = new JSONArray();
			File archive = new File(CurrentPathFunction.currentPath().getString() + "/DAO2/" + vWD_Fichiergenere.getString());
			// The file is attached only when its name is non-empty and it is a regular file;
			// otherwise the message goes without an attachment.
			if (vWD_Fichiergenere.opDiff("") && archive.isFile())
			{
				GWDCfichieraenvoyer fichier = new GWDCfichieraenvoyer();
				// The whole archive is read into memory and Base64-encoded, so memory use grows
				// with the size of the file.
				fichier.mWD_data.setValeur(Base64.getEncoder().encodeToString(Files.readAllBytes(archive.toPath())));
				fichier.mWD_filename.setValeur(vWD_Fichiergenere);
				fichier.mWD_content_type.setValeur("application/zip");
				((WDTableauSimple) contenu.mWD_attachments).ajouter(fichier);
				// The JSON attachment repeats the same three values under the keys data, filename
				// and content-type.
				pieces.put(new JSONObject().put("data", fichier.mWD_data.getString()).put("filename", fichier.mWD_filename.getString())
						.put("content-type", fichier.mWD_content_type.getString()));
			}
			((WDTableauSimple) GWDCPCOL_ProceduresGlobales.vWD_gtabContenu).ajouter(contenu);
			// reply_to, category and signature are sent as empty strings; the recipients array
			// holds the one address typed in.
			JSONObject message = new JSONObject().put("issuer", contenu.mWD_issuer.getString()).put("reply_to", "")
					.put("recipients", new JSONArray().put(mWD_SAI_destinataire.getString())).put("subject", contenu.mWD_subject.getString())
					.put("category", "").put("message_body", contenu.mWD_message_body.getString()).put("signature", "")
					.put("attachments", pieces);
			// The send carries the stored token as a Bearer header.
			int code = requete(service + "/send", message.toString(), vWD_Token.getString()).getMembre("CodeEtat").getInt();
			// A 401 empties the token, so the next send asks for one even if its stored expiration
			// has not passed.
			if (code == 401)
			{
				vWD_Token.setValeur("");
			}
			MessageFunctions.displayMessage(code == 200 ? "Message envoyé" : "Envoi impossible (" + code + ")");
		}
		catch (Exception e)
		{
			// Any exception in the try, such as a failed file read or a bad JSON answer, ends up
			// here as a message.
			MessageFunctions.displayMessage("Envoi impossible : " + e.getMessage());
		}
	}

	/** A POST of a JSON body through the runtime's HTTP request, with the token when one is given; gives the answer. */
	static WDObjet requete(String adresse, String corps, String jeton)
	{
		WDHTTPRequete requete = new WDHTTPRequete();
		requete.getMembre("URL").setValeur(adresse);
		requete.getMembre("Methode").setValeur("POST");
		requete.getMembre("ContentType").setValeur("application/json");
		requete.getMembre("Contenu").setValeur(corps);
		// A null token, as in the token request, sends no Authorization header.
		if (jeton != null)
		{
			requete.getMembre("Entete").setValeur("Authorization: Bearer " + jeton);
		}
		// Callers read the CodeEtat and Contenu members of the answer this returns.
		return HttpFunctions.sendRequest(requete);
	}
}
