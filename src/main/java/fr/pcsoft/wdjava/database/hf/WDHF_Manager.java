package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.Query;

/**
 * The data-file functions behind the facade (support.HFFacade): each takes a file (the file object or its name)
 * and works on the context's SQLite tables. A failure keeps its code and text as the last error.
 */
public final class WDHF_Manager {

    /**
     * Each entry is {table, identifier current when saved}, and its index is the handle given
     * back. Restoring sets the slot to null rather than removing it, so later handles keep their
     * index.
     */
    private static final java.util.List<Object[]> positions = new java.util.ArrayList<Object[]>();

    private WDHF_Manager() {
    }

    /**
     * Synchronized with restorePosition because both touch the shared list. The handle is the new
     * entry's index: 0 for the first save, 1 for the next.
     */
    static synchronized int sauverPosition(DatabaseTable t, long id) {
        positions.add(new Object[] {t, id});
        return positions.size() - 1;
    }

    /** Reads back the record kept by DatabaseTable.savePosition (none current when none was). */
    public static synchronized void restorePosition(int position, int options) {
        // set answers the kept entry and clears its slot in one step.
        Object[] p = positions.set(position, null);
        DatabaseTable t = (DatabaseTable) p[0];
        // An identifier of 0 or less means no record was current, so the buffer is reset instead
        // of read.
        if ((Long) p[1] > 0) {
            t.lireEnregistrement((Long) p[1]);
        } else {
            t.raz();
        }
    }

    private static WDHF_Contexte ctx() {
        return WDHF_Contexte.getInstance();
    }

    /** The file that d stands for: the file object itself or its name. */
    static DatabaseTable table(WDObjet d) {
        // A file object is used as it is. Any other value (a null one too) is looked up by its
        // text as a file name.
        DatabaseTable t = d == null ? null : d.checkType(DatabaseTable.class);
        return t != null ? t : ctx().findTable(d == null ? null : d.getString(), true);
    }

    private static FieldDescriptor rubrique(DatabaseTable t, String nom) {
        // A null or empty name gives no field, which callers take as "use the identifier".
        return (nom == null || nom.isEmpty()) ? null : t.getRubriqueSansCasseNiAccent(nom);
    }

    public static DatabaseTable findTable(String nom) {
        return ctx().findTable(nom, true);
    }

    /** The names of the analysis' files, one a line. */
    public static String listFiles() {
        // Lines are joined with CRLF. An analysis with no files gives "".
        return android.text.TextUtils.join("\r\n", ctx().getNomsFichiers());
    }

    /** Opens the named file (all the analysis' files for an empty name); a failure throws a WDException. */
    public static Boolean open(String nom, String motDePasse, int mode) {
        // The error is cleared first, so the last error after this call comes from this call.
        ctx().effacerErreur();
        // An empty name opens every file. A failing file throws out of the loop and leaves the
        // files before it open.
        if (nom == null || nom.isEmpty()) {
            for (String n : ctx().getNomsFichiers()) {
                findTable(n).ouvrir();
            }
        } else {
            findTable(nom).ouvrir();
        }
        return Boolean.TRUE;
    }

    /** Adds the missing columns of the file; false (and the last error) on failure. */
    public static boolean updateStructure(WDObjet d) {
        // The error is cleared before the call, so after false the last error is this update's
        // failure.
        ctx().effacerErreur();
        try {
            table(d).modifierStructure();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Reads the first record (in the identifier's order). */
    public static boolean readFirst(WDObjet d) {
        return table(d).lirePremier(null);
    }

    /** Reads the record after the current one (in the identifier's order). */
    public static boolean readNext(WDObjet d) {
        return table(d).lireSuivant(null);
    }

    /** Reads the record of identifier indice. */
    public static boolean find(WDObjet d, long indice, long type) {
        return table(d).lireEnregistrement(indice);
    }

    /** Reads the first record whose field nomIndex equals valeur (no index name: the identifier). */
    public static boolean findByKey(WDObjet d, int cle, String valeur, String nomIndex) {
        DatabaseTable t = table(d);
        FieldDescriptor f = rubrique(t, nomIndex);
        // With no field, valeur is parsed as the identifier, or cle is used when valeur is null. A
        // valeur that is not a whole number throws NumberFormatException.
        return f == null ? t.lireEnregistrement(valeur == null ? cle : Long.parseLong(valeur)) : t.rechercher(f, valeur, null);
    }

    /** Reads the record whose identifier is valeur. */
    public static boolean link(WDObjet d, WDObjet valeur) {
        return table(d).lireEnregistrement(valeur.getLong());
    }

    /** Reads the record of identifier indice (as find). */
    public static boolean linkedRange(WDObjet d, long indice, long type) {
        return find(d, indice, type);
    }

    /** Deletes the current record. */
    public static boolean unlink(WDObjet d, WDObjet ancienneValeur, long type) {
        table(d).supprimer();
        return true;
    }

    /** Adds the record buffer as a new record (as add). */
    public static boolean insert(WDObjet d, WDObjet valeur, int position) {
        // position is passed on as add's type.
        return add(d, valeur, null, position);
    }

    /** Adds the record buffer as a new record; its automatic identifier is readable right after. */
    public static boolean add(WDObjet d, WDObjet valeur, WDObjet typeExportation, long type) {
        DatabaseTable t = table(d);
        // The error is cleared before adding, so the last error after the call comes from this
        // add.
        ctx().effacerErreur();
        t.ajouter();
        return true;
    }

    /** Writes the record buffer over the current record (or over the record of identifier numero). */
    public static boolean update(WDObjet d, WDObjet numero, long type) {
        DatabaseTable t = table(d);
        ctx().effacerErreur();
        // A null, zero or negative numero keeps the current record. A positive one (12) makes
        // record 12 current before writing.
        if (numero != null && numero.getLong() > 0) {
            t.setCurrentId(numero.getLong());
        }
        t.modifier();
        return true;
    }

    /** Reads the first record, in the order of field nomIndex, whose value lies between the two values. */
    public static boolean updateByKey(WDObjet d, String valeurCle1, String valeurCle2, String nomIndex, int sensIndex) {
        // searchByKey takes the index name before the two values, so the arguments are reordered
        // here.
        return searchByKey(d, nomIndex, valeurCle1, valeurCle2, sensIndex);
    }

    /** Reads the first record whose field nomIndex equals the first value given. */
    public static boolean searchByName(WDObjet d, String nomIndex, int premierGabarit, WDObjet[] valeurCles) {
        DatabaseTable t = table(d);
        FieldDescriptor f = rubrique(t, nomIndex);
        // Only the first value is used. With none, premierGabarit's text is searched for.
        String v = valeurCles != null && valeurCles.length > 0 ? valeurCles[0].getString() : String.valueOf(premierGabarit);
        // With no field, premierGabarit is read as an identifier.
        return f == null ? t.lireEnregistrement(premierGabarit) : t.rechercher(f, v, null);
    }

    /** Reads the first record whose field nomIndex lies between the two values (the first alone when the second is empty). */
    public static boolean searchByKey(WDObjet d, String nomIndex, String valeurCle1, String valeurCle2, int premierGabarit) {
        DatabaseTable t = table(d);
        FieldDescriptor f = rubrique(t, nomIndex);
        if (f == null) {
            // An unknown or empty index name reads the first record, whatever the values.
            return t.lirePremier(null);
        }
        // A null first value searches for "". A null or empty second value means a match on the
        // first value alone.
        return t.rechercher(f, valeurCle1 == null ? "" : valeurCle1, valeurCle2 == null || valeurCle2.isEmpty() ? null : valeurCle2);
    }

    /** The last error's code. */
    public static int status(int categorie) {
        // The context keeps the code as text, so it is parsed here.
        return Integer.parseInt(ctx().getInfo(WDHF_Contexte.INFO_CODE));
    }

    public static long recordCount(WDObjet d, int typeEnregistrement) {
        return table(d).nbEnregistrements();
    }

    /** The number of fields of the file. */
    public static int recordField(WDObjet d, int numeroRubrique) {
        return table(d).getFields().size();
    }

    public static Query createQuery(String sql) {
        return new Query(sql);
    }

    /** True when the file (every file of the analysis for null) holds no record. */
    public static boolean checkEmpty(WDObjet d) {
        // A null file checks every file and stops at the first that holds a record. An analysis
        // with no files counts as empty.
        if (d == null) {
            for (String n : ctx().getNomsFichiers()) {
                if (findTable(n).nbEnregistrements() > 0) {
                    return false;
                }
            }
            return true;
        }
        return table(d).nbEnregistrements() == 0;
    }

    /** The local database is used by this app alone: the record is always free to lock. */
    public static boolean lock(WDObjet d, WDEnregistrement enregistrement, long protections) {
        table(d);
        return true;
    }

    /** The field named "file.field". */
    public static FieldDescriptor connection(WDHF_Contexte contexte, String source) {
        // The last dot splits the name, so "a.b.c" gives file "a.b" and field "c". With no dot the
        // answer is null.
        int i = source.lastIndexOf('.');
        DatabaseTable t = i < 0 ? null : contexte.findTable(source.substring(0, i), false);
        return t == null ? null : (FieldDescriptor) t.getField(source.substring(i + 1));
    }

    public static boolean deleted(WDObjet d) {
        return table(d).estSupprime();
    }

    public static boolean modified(WDObjet d) {
        return table(d).estModifie();
    }

    public static boolean opened(WDObjet d) {
        return table(d).isOpened();
    }

    public static boolean readOnly(WDObjet d) {
        // Read-only is the state of the whole database, not of the file.
        table(d);
        return ctx().getDatabase().isReadOnly();
    }

    /** Resets the record buffer of the file. */
    public static boolean reset(WDObjet d) {
        table(d).raz();
        return true;
    }

    /** Reports a data engine's failure as the context's last error. */
    public static void handleJNIError(fr.pcsoft.wdjava.jni.WDJNIException e, WDHF_Contexte contexte) {
        // The message is kept as an access error in the context before it is handed to the error
        // manager.
        fr.pcsoft.wdjava.core.erreur.WDErreurManager.handleException(contexte.erreur(DatabaseTable.ERREUR_ACCES, e.getMessage()));
    }
}
