package fr.pcsoft.wdjava.database.hf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.database.hf.xml.XmlLoader;

/**
 * The data side of the running project: the analysis' data files (described by the asset "<analysis>.xml"),
 * the SQLite database that holds them (file "<analysis>.db" in the app's files dir) and the last error.
 */
public class WDHF_Contexte {

    /** Information asked from getInfo: the last error's code (any other kind answers its text). */
    public static final int INFO_CODE = 2000;

    /**
     * Shared by every context; set it before getInstance so the description can load.
     */
    private static String nomAnalyse;
    private static boolean creationAutomatique = true;
    private static WDHF_Contexte instance;

    private final Map<String, DatabaseTable> tables = new LinkedHashMap<String, DatabaseTable>();
    private SQLiteDatabase database;
    private int errorCode;
    private String errorText = "";

    /** The project's analysis (its description asset and database file are named after it). */
    public static synchronized void setNomAnalyse(String nom) {
        nomAnalyse = nom;
        // Dropping the instance makes the next getInstance load the new analysis' description and
        // database.
        fermer();
    }

    /** Whether opening a data file that does not exist yet creates it. */
    public static void setCreationAutomatique(boolean creation) {
        creationAutomatique = creation;
    }

    public static synchronized WDHF_Contexte getInstance() {
        if (instance == null) {
            instance = new WDHF_Contexte();
            // Without an analysis name, the context has no data files.
            if (nomAnalyse != null) {
                try {
                    XmlLoader.load(instance, getAppContext().getAssets().open(nomAnalyse + ".xml"));
                } catch (IOException e) {
                    // A missing description asset throws nothing. It is recorded as the last error
                    // (70000), and the context stays empty.
                    instance.erreur(DatabaseTable.ERREUR_ACCES, e.getMessage());
                }
            }
        }
        return instance;
    }

    /** Closes the database; the next use starts afresh from the description. */
    public static synchronized void fermer() {
        // The database is closed only if it was ever opened; the instance is dropped either way.
        if (instance != null && instance.database != null) {
            instance.database.close();
        }
        instance = null;
    }

    private static Context getAppContext() {
        return WDAppManager.getContext();
    }

    public boolean isCreationAutomatique() {
        return creationAutomatique;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            // Opened on first use. The file is named after the analysis, for example "gestion.db"
            // for "gestion".
            File f = new File(getAppContext().getFilesDir(), nomAnalyse + ".db");
            database = SQLiteDatabase.openOrCreateDatabase(f, null);
        }
        return database;
    }

    public void ajouterTable(DatabaseTable table) {
        // Keyed by normalized name; a file with the same normalized name replaces the earlier one.
        tables.put(DatabaseTable.normalize(table.getName()), table);
    }

    public DatabaseTable getTableByName(String nom) {
        return nom == null ? null : tables.get(DatabaseTable.normalize(nom));
    }

    /** A file's alias is its name here (the analysis declares no other). */
    public DatabaseTable getTableByAlias(String alias) {
        return getTableByName(alias);
    }

    /** The data file named so (case and accents aside); when absent, null or (raise) a WDException. */
    public DatabaseTable findTable(String nom, boolean raise) {
        DatabaseTable t = getTableByName(nom);
        if (t == null && raise) {
            throw erreur(DatabaseTable.ERREUR_ACCES, "fichier inconnu de l'analyse : " + nom);
        }
        return t;
    }

    /** The names of the analysis' data files. */
    public List<String> getNomsFichiers() {
        List<String> noms = new ArrayList<String>();
        for (DatabaseTable t : tables.values()) {
            noms.add(t.getName());
        }
        return noms;
    }

    /** Keeps code and text as the last error and gives the exception to throw. */
    public WDException erreur(int code, String texte) {
        // Nothing is thrown here: the exception is returned so callers write "throw
        // contexte.erreur(...)".
        errorCode = code;
        errorText = texte == null ? "" : texte;
        return new WDException(errorText);
    }

    public void effacerErreur() {
        errorCode = 0;
        errorText = "";
    }

    /** The last error's code (INFO_CODE) or text (any other kind). */
    public String getInfo(int type) {
        // The code is answered as text, for example "70016".
        return type == INFO_CODE ? String.valueOf(errorCode) : errorText;
    }

    // Counts on a data file's handle (DatabaseTable.getHandle()), as the paged lists ask them.

    public long getRecordCount(HFHandle fichier) throws fr.pcsoft.wdjava.database.hf.records.HfRecordException {
        // Handles must be DatabaseTable objects, or the cast fails.
        return ((DatabaseTable) fichier).countRecords(0, "", null, true);
    }

    /** The records of a query's result (a file's records for a file). */
    public long getQueryRecordCount(HFHandle requete) throws fr.pcsoft.wdjava.database.hf.records.HfRecordException {
        return getRecordCount(requete);
    }

    public boolean isQueryExecuted(HFHandle requete) {
        return ((DatabaseTable) requete).isOpen();
    }

    /** True when the item is a key of the file (its identifier or an indexed item). */
    public boolean hasKey(HFHandle fichier, String rubrique) {
        FieldDescriptor f = (FieldDescriptor) ((DatabaseTable) fichier).getField(rubrique);
        // An unknown item answers false.
        return f != null && (f.isIndexed() || f.isAutoIncrement());
    }

    /** The number of records after the first one in the key's order, counting no further than max. */
    public long countKeyRecords(HFHandle fichier, String rubrique, long max, int mode) {
        return ((DatabaseTable) fichier).compterApresPremier(max);
    }

    /** Moves n records on in the order of the item; answers how many records it went past. */
    public long moveBy(HFHandle fichier, String rubrique, long n, int options)
            throws fr.pcsoft.wdjava.database.hf.records.HfRecordException {
        DatabaseTable t = (DatabaseTable) fichier;
        FieldDescriptor cle = (FieldDescriptor) t.getField(rubrique);
        // The departure is kept so that a failed jump can restart from it.
        long depart = t.getCurrentId();
        if (t.advance(cle, true, false, n, 0)) {
            return n;
        }
        long lus = 0;
        // After the whole jump fails, the code goes back to the departure and steps one record at
        // a time to the end. Example: n = 10 with 4 records after the departure reads those 4 and
        // answers 4.
        t.lireEnregistrement(depart);
        while (t.advance(cle, true, false, 1, 0)) {
            lus++;
        }
        return lus;
    }
}
