package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import android.os.Build;
import fr.pcsoft.wdjava.core.ressources.FontResources;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.project.ProjectResources;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The project (the generated class GWDP... extends it): its windows, queries, resources and fonts, its settings,
 * its listeners, and its start (initialiserProjet, lancerProjet) and end (fermerProjet, terminerApplication).
 * The generated class overrides the getters of the application's identity and the hooks declarerRessources,
 * initCollections and initProjet.
 */
public class WDProjet {

    /**
     * Set by every constructor, so the last WDProjet created is the instance.
     */
    private static WDProjet instance;
    /**
     * Static and shared by every project; access goes through its own lock.
     */
    private static final List<EcouteurProjet> ecouteurs = new ArrayList<>();

    /**
     * Keeps insertion order, so lancerProjet opens the first window added.
     */
    private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
    private final List<String> fenetresInternes = new ArrayList<>();
    private final List<WDDescRequeteWDR> requetes = new ArrayList<>();
    private final Map<String, Integer> ressources = new HashMap<>();
    private int langueCourante;
    private boolean modeGestionFichier;
    private String[] nomsCollectionProcedure = new String[0];

    public WDProjet() {
        // Replaces any project made before, including the default one that getInstance may have
        // made.
        instance = this;
    }

    /** The project (a project with the default settings until the generated project is created). */
    public static WDProjet getInstance() {
        // Makes a default project on first use. The generated project replaces it once it is
        // constructed.
        if (instance == null) {
            new WDProjet();
        }
        return instance;
    }

    // ---------------------------------------------------------------- settings set by the generated code

    public void setLangueProjet(int[] langues, int[] languesAnalyse, int langueCourante, boolean b) {
        // Only the current language is kept. The language lists and the flag are dropped.
        this.langueCourante = langueCourante;
    }

    public int getLangueCourante() {
        return langueCourante;
    }

    public void setNomAnalyseProjet(String nom) {
        WDHF_Contexte.setNomAnalyse(nom);
    }

    public void setModeGestionFichier(boolean mode) {
        modeGestionFichier = mode;
    }

    public void setCreationAutomatiqueFichierDonnees(boolean creation) {
        WDHF_Contexte.setCreationAutomatique(creation);
    }

    public void setNomCollectionProcedure(String[] noms) {
        nomsCollectionProcedure = noms;
    }

    // ---------------------------------------------------------------- windows, queries, resources

    public void ajouterFenetre(String nom, WDFenetre fenetre) {
        // A window keeps a name it already has. Re-adding an existing name, in any case, replaces
        // the window but keeps its first place in the order.
        if (fenetre.getName().isEmpty()) {
            fenetre.setNom(nom);
        }
        fenetres.put(nom.toLowerCase(Locale.ROOT), fenetre);
    }

    /** The project's window by its name (without case), or null. */
    public WDFenetre getFenetre(String nom) {
        return fenetres.get(nom.toLowerCase(Locale.ROOT));
    }

    public void ajouterFenetreInterne(String nom) {
        fenetresInternes.add(nom);
    }

    public void ajouterRequeteWDR(WDDescRequeteWDR requete) {
        requetes.add(requete);
    }

    /** The project's query by its logical name (without case), or null. */
    public WDDescRequeteWDR getRequeteWDR(String nom) {
        // Searched in order, so when logical names repeat the first query added wins.
        for (WDDescRequeteWDR requete : requetes) {
            if (requete.getNomLogique().equalsIgnoreCase(nom)) {
                return requete;
            }
        }
        return null;
    }

    /** Registers a resource (drawable) under its design-time path. */
    protected void ajouterFichierAssocie(String chemin, int idRessource, String options) {
        // The options are not kept. The key drops everything from '?' and lower-cases the rest, so
        // "Img/Logo.png?x" and "img/logo.png" name the same drawable.
        ressources.put(cleRessource(chemin), idRessource);
    }

    /** The drawable registered under that design-time path (the part before '?', without case), or 0. */
    public int getIdRessource(String chemin) {
        // A null path gives 0, the same answer as a path that was never registered.
        Integer id = chemin == null ? null : ressources.get(cleRessource(chemin));
        return id != null ? id : 0;
    }

    private static String cleRessource(String chemin) {
        int i = chemin.indexOf('?');
        return (i >= 0 ? chemin.substring(0, i) : chemin).toLowerCase(Locale.ROOT);
    }

    /** Registers a font of the project held in the assets. */
    protected void ajouterPolicePerso(String nom, String fichier) {
        FontResources.ajouterPolice(nom, fichier);
    }

    // ---------------------------------------------------------------- start and end

    /** Initialises the project: its resources, its collections' globals, then its initialisation code. */
    public void initialiserProjet(String nomProjet, String nomConfiguration, String parametres) {
        // The order matters. Resources are registered before the collections declare their
        // globals, and the globals exist before initProjet runs the project's own code.
        ProjectResources.surveiller(this);
        declarerRessources();
        initCollections();
        initProjet();
    }

    /** Opens the project's first window. */
    public void lancerProjet() {
        // When no window is registered, nothing opens.
        if (!fenetres.isEmpty()) {
            fenetres.values().iterator().next().ouvrirEtAfficher();
        }
    }

    protected void declarerRessources() {
    }

    public void initCollections() {
    }

    public void initProjet() {
    }

    public void ajouterEcouteurProjet(EcouteurProjet ecouteur) {
        synchronized (ecouteurs) {
            ecouteurs.add(ecouteur);
        }
    }

    private static EcouteurProjet[] getEcouteurs() {
        // Copies the listeners under the lock and calls them without it, so a listener can
        // register another without a ConcurrentModificationException. A listener added during a
        // pass is first called on the next pass.
        synchronized (ecouteurs) {
            return ecouteurs.toArray(new EcouteurProjet[0]);
        }
    }

    /** Tells the listeners that memory runs short. */
    public void notifSaturationMemoire() {
        for (EcouteurProjet ecouteur : getEcouteurs()) {
            ecouteur.onLowMemory();
        }
    }

    /** Closes the project: the listeners release what they hold (files, connections, logs). */
    public void fermerProjet() {
        // Listeners stay registered, so closing twice notifies them twice.
        for (EcouteurProjet ecouteur : getEcouteurs()) {
            ecouteur.onFermetureProjet();
        }
    }

    /** Ends the application: closes the project and finishes its activities. */
    public void terminerApplication() {
        // Listeners release first, then windows are marked closed, then finishing the activities
        // is handed to the main thread.
        fermerProjet();
        for (WDFenetre fenetre : fenetres.values()) {
            fenetre.setOuverte(false);
        }
        MainThread.runOnMainThread(WDActivite::terminerToutes);
    }

    // ---------------------------------------------------------------- application identity (overridden)

    public int getIdIconeApplication() {
        return 0;
    }

    public int getIdNomApplication() {
        return 0;
    }

    public String getNomApplication() {
        int id = getIdNomApplication();
        // Uses the APK name when no string resource is set or the context is not known yet.
        return id != 0 && WDAppManager.isInitialized() ? WDAppManager.getContext().getString(id) : getNomAPK();
    }

    public String getVersionApplication() {
        return "";
    }

    public String getNomSociete() {
        return "";
    }

    public String getAdresseEmail() {
        return "";
    }

    public String getPackageRacine() {
        return "";
    }

    public String getNomAPK() {
        return "";
    }

    public String getFichierWDM() {
        return null;
    }

    public boolean isActiveThemeMaterialDesign() {
        return false;
    }

    public boolean isAssistanceAutoHFActive() {
        return false;
    }

    public boolean isUniteAffichageLogique() {
        return false;
    }

    public boolean isIgnoreErreurCertificatHTTPS() {
        return false;
    }

    public boolean isAffectationTableauParCopie() {
        return false;
    }

    public boolean isModeAnsi() {
        return false;
    }

    // ---------------------------------------------------------------- formats and texts

    /** The application's folder ("" before the application's context is known). */
    public String getRepertoireApplication() {
        // Empty until WDAppManager.init has run.
        return WDAppManager.isInitialized() ? WDAppManager.getAppDirectory().getPath() : "";
    }

    public String getCharset() {
        // Answers the JVM's default charset, not a project setting.
        return Charset.defaultCharset().name();
    }

    public String getFormatMasqueDate() {
        return "JJ/MM/AAAA";
    }

    public String getFormatMasqueHeure() {
        return "HH:mm:SS";
    }

    /** The day names set for the project, or null for the runtime's own. */
    public String getJourSemaine() {
        return null;
    }

    /** The month names set for the project, or null for the runtime's own. */
    public String getMoisAnnee() {
        return null;
    }

    /** The project's pattern for relative duration {@code i}, or null for the runtime's own. */
    public String getFormatMasqueDureeRelative(int i) {
        return null;
    }

    /** The title set for the next window to open, or null when none is set. */
    public String getTitreSuivant() {
        return null;
    }

    /** True when the application targets at least this Android API level. */
    public boolean isVersionCompatible(int niveauApi) {
        // Before the context is known, the device's own API level is used instead of the target
        // level. For example, target 33 with niveauApi 23 gives true.
        int cible = WDAppManager.isInitialized()
                ? WDAppManager.getContext().getApplicationInfo().targetSdkVersion : Build.VERSION.SDK_INT;
        return cible >= niveauApi;
    }
}
