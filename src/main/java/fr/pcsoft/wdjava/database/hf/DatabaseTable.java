package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A data file of the analysis, kept as one SQLite table: its fields, its record buffer (the fields' values)
 * and the current record (by its automatic identifier).
 */
public class DatabaseTable extends BaseSqlDialect implements HFHandle {

    /** Error raised when the table on disk lacks a described field. */
    public static final int ERREUR_STRUCTURE = 70016;
    /** Any other error on a data file (its text tells which). */
    public static final int ERREUR_ACCES = 70000;

    private final String name;
    private final WDHF_Contexte contexte;
    /**
     * Keyed by normalize(name), so lookups ignore case and accents. The insertion order is the
     * description order, which gives the column order of CREATE TABLE, INSERT and UPDATE.
     */
    private final Map<String, FieldDescriptor> fields = new LinkedHashMap<String, FieldDescriptor>();
    /**
     * The last "auto" field added, or null when there is none. modifier refuses to run without it,
     * and hasPrimaryKey reports whether it is set.
     */
    private FieldDescriptor idField;
    /**
     * Zero or less means no record is current; AUTOINCREMENT identifiers start at 1.
     */
    private long currentId;
    private boolean found;
    private boolean out;
    private boolean opened;
    private FieldDescriptor cleCourante;

    public DatabaseTable(WDHF_Contexte contexte, String name) {
        this.contexte = contexte;
        this.name = name;
    }

    /** The form of a name used for lookups: lower case, without accents. */
    public static String normalize(String nom) {
        // NFD splits an accented letter into its base letter and a combining mark, and \p{M} drops
        // the mark. Locale.ROOT keeps the lower case the same whatever the device's locale.
        // Example: "Élève" gives "eleve".
        return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /**
     * A field whose normalized name is already present replaces the earlier one, for example "Nom"
     * after "nom". An "auto" field becomes the identifier.
     */
    public FieldDescriptor ajouterRubrique(String nom, String genre) {
        FieldDescriptor f = new FieldDescriptor(this, nom, genre);
        fields.put(normalize(nom), f);
        if (f.isAutoIncrement()) {
            idField = f;
        }
        return f;
    }

    @Override
    public String getName() {
        return name;
    }

    public Map<String, FieldDescriptor> getFields() {
        return fields;
    }

    public DataField getField(String nom) {
        // A null name answers null instead of reaching normalize.
        return nom == null ? null : fields.get(normalize(nom));
    }

    /** The field named so, without regard to case or accents; a WDException when there is none. */
    public FieldDescriptor getRubriqueSansCasseNiAccent(String nom) {
        // The cast holds because the map is filled only by ajouterRubrique.
        FieldDescriptor f = (FieldDescriptor) getField(nom);
        if (f == null) {
            throw contexte.erreur(ERREUR_ACCES, "rubrique inconnue : " + name + "." + nom);
        }
        return f;
    }

    @Override
    public boolean isFound() {
        return found;
    }

    @Override
    public boolean isOut() {
        return out;
    }

    /** Makes the record of identifier id the current one (the next modify writes over it). */
    public void setCurrentId(long id) {
        // Only the identifier changes: the record buffer is not reloaded.
        currentId = id;
    }

    public boolean isOpened() {
        return opened;
    }

    private SQLiteDatabase db() {
        return contexte.getDatabase();
    }

    private Set<String> colonnesSurDisque() {
        Set<String> cols = new HashSet<String>();
        Cursor c = db().rawQuery("PRAGMA table_info(\"" + name + "\")", null);
        try {
            while (c.moveToNext()) {
                cols.add(normalize(c.getString(1)));
            }
        } finally {
            c.close();
        }
        return cols;
    }

    private List<FieldDescriptor> rubriquesManquantes() {
        Set<String> cols = colonnesSurDisque();
        List<FieldDescriptor> manquantes = new ArrayList<FieldDescriptor>();
        for (Map.Entry<String, FieldDescriptor> e : fields.entrySet()) {
            // Both sides are normalized, so a column that differs only in case or accents counts
            // as present.
            if (!cols.contains(e.getKey())) {
                manquantes.add(e.getValue());
            }
        }
        return manquantes;
    }

    /**
     * Opens the file: a missing table is created when automatic creation is on; a table that
     * lacks a described field raises error 70016.
     */
    public void ouvrir() {
        try {
            // An empty column set stands for a table that does not exist yet.
            if (colonnesSurDisque().isEmpty()) {
                if (!contexte.isCreationAutomatique()) {
                    throw contexte.erreur(ERREUR_ACCES, "fichier absent : " + name);
                }
                StringBuilder sql = new StringBuilder("CREATE TABLE \"").append(name).append("\" (");
                String sep = "";
                for (FieldDescriptor f : fields.values()) {
                    // Names are double-quoted, so they may be SQL keywords or contain spaces.
                    sql.append(sep).append('"').append(f.name).append("\" ").append(f.getSqlType());
                    sep = ", ";
                }
                db().execSQL(sql.append(')').toString());
            } else if (!rubriquesManquantes().isEmpty()) {
                throw contexte.erreur(ERREUR_STRUCTURE, "structure du fichier " + name + " différente de sa description");
            }
            // This runs on every open; IF NOT EXISTS makes repeated runs harmless.
            creerIndex();
        } catch (SQLiteException e) {
            // SQLite failures become a WDException with code 70000, so getInfo can read the last
            // error.
            throw contexte.erreur(ERREUR_ACCES, e.getMessage());
        }
        // Reached only when nothing was thrown, so a failed open is retried on the next use.
        opened = true;
    }

    /** Brings the table on disk up to the description: adds the missing columns. */
    public void modifierStructure() {
        try {
            for (FieldDescriptor f : rubriquesManquantes()) {
                // Existing rows get the column's default ('' or 0) that getSqlType declares;
                // SQLite needs that default to add a NOT NULL column.
                db().execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + f.name + "\" " + f.getSqlType());
            }
        } catch (SQLiteException e) {
            throw contexte.erreur(ERREUR_ACCES, e.getMessage());
        }
        creerIndex();
        opened = true;
    }

    /** Makes the SQLite index of each key field (FieldDescriptor.index). */
    private void creerIndex() {
        for (FieldDescriptor f : fields.values()) {
            // The auto field is the table's INTEGER PRIMARY KEY, which SQLite already indexes.
            // Index names join the table and the field, for example "client_nom".
            if (f.isIndexed() && !f.isAutoIncrement()) {
                f.index = new FieldIndex(name + "_" + f.name);
                db().execSQL("CREATE INDEX IF NOT EXISTS \"" + f.index.nom + "\" ON \"" + name + "\" (\"" + f.name + "\")");
            }
        }
    }

    private void verifierOuvert() {
        // Data files open lazily on their first read or write, so any access may raise the errors
        // of ouvrir.
        if (!opened) {
            ouvrir();
        }
    }

    /** Adds the record buffer as a new record; the automatic identifier then holds the new record's id. */
    public void ajouter() {
        verifierOuvert();
        StringBuilder cols = new StringBuilder();
        StringBuilder marques = new StringBuilder();
        List<Object> valeurs = new ArrayList<Object>();
        for (FieldDescriptor f : fields.values()) {
            if (f.isAutoIncrement()) {
                // The identifier is left out so that SQLite assigns it.
                continue;
            }
            cols.append(valeurs.isEmpty() ? "" : ", ").append('"').append(f.name).append('"');
            marques.append(valeurs.isEmpty() ? "?" : ", ?");
            valeurs.add(f.getSqlValue());
        }
        try {
            // When the identifier is the only field there is no column list, and DEFAULT VALUES
            // replaces the empty "()" form.
            String sql = valeurs.isEmpty() ? "INSERT INTO \"" + name + "\" DEFAULT VALUES"
                    : "INSERT INTO \"" + name + "\" (" + cols + ") VALUES (" + marques + ")";
            db().execSQL(sql, valeurs.toArray());
            // last_insert_rowid reads this connection's last insert, which is the identifier's
            // value for an INTEGER PRIMARY KEY.
            Cursor c = db().rawQuery("SELECT last_insert_rowid()", null);
            try {
                c.moveToFirst();
                currentId = c.getLong(0);
            } finally {
                c.close();
            }
        } catch (SQLiteException e) {
            throw contexte.erreur(ERREUR_ACCES, e.getMessage());
        }
        if (idField != null) {
            // The buffer's identifier field now reads the new record's id.
            idField.setValeur(currentId);
        }
        found = true;
        out = false;
    }

    /** Writes the record buffer over the current record. */
    public void modifier() {
        verifierOuvert();
        // The UPDATE targets the current record through the identifier, so it needs both a current
        // id and an identifier field.
        if (currentId <= 0 || idField == null) {
            throw contexte.erreur(ERREUR_ACCES, "aucun enregistrement en cours : " + name);
        }
        StringBuilder sql = new StringBuilder("UPDATE \"").append(name).append("\" SET ");
        List<Object> valeurs = new ArrayList<Object>();
        for (FieldDescriptor f : fields.values()) {
            if (!f.isAutoIncrement()) {
                sql.append(valeurs.isEmpty() ? "" : ", ").append('"').append(f.name).append("\" = ?");
                valeurs.add(f.getSqlValue());
            }
        }
        // Bound last, to match the WHERE placeholder that follows the SET placeholders.
        valeurs.add(currentId);
        try {
            db().execSQL(sql.append(" WHERE \"").append(idField.name).append("\" = ?").toString(), valeurs.toArray());
        } catch (SQLiteException e) {
            throw contexte.erreur(ERREUR_ACCES, e.getMessage());
        }
    }

    /** Resets the record buffer to the fields' defaults; no record is current any more. */
    public void raz() {
        for (FieldDescriptor f : fields.values()) {
            f.raz();
        }
        // out is left as the last read set it.
        currentId = 0;
        found = false;
    }

    /** Reads the first record in the order of the key (the identifier when null). */
    public boolean lirePremier(FieldDescriptor cle) {
        return lire(cle, null);
    }

    /** Reads the record that follows the current one in the order of the key (the identifier when null). */
    public boolean lireSuivant(FieldDescriptor cle) {
        if (currentId <= 0) {
            // With no current record, "next" means the first record.
            return lirePremier(cle);
        }
        if (cle == null || cle == idField) {
            // One bound value selects the by-identifier form of lire.
            return lire(null, new Object[] {currentId});
        }
        // The identifier breaks ties in the key, so the next record comes strictly after (key,
        // id). The buffer's key value is bound twice. Example: key "B", id 7 gives rows with key >
        // "B", or key "B" and id > 7.
        return lire(cle, new Object[] {cle.getSqlValue(), cle.getSqlValue(), currentId});
    }

    private boolean lire(FieldDescriptor cle, Object[] apres) {
        verifierOuvert();
        String id = '"' + idField.name + '"';
        String ordre = cle == null || cle == idField ? id : '"' + cle.name + "\", " + id;
        String ou = "";
        if (apres != null) {
            // The number of bound values tells the forms apart: one means by identifier, three
            // means by key then identifier.
            ou = apres.length == 1 ? " WHERE " + id + " > ?"
                    : " WHERE \"" + cle.name + "\" > ? OR (\"" + cle.name + "\" = ? AND " + id + " > ?)";
        }
        String[] args = null;
        if (apres != null) {
            args = new String[apres.length];
            for (int i = 0; i < apres.length; i++) {
                // rawQuery takes only strings. SQLite applies the column's affinity to a bound
                // text, so numbers still compare as numbers.
                args[i] = String.valueOf(apres[i]);
            }
        }
        return charger(db().rawQuery("SELECT * FROM \"" + name + "\"" + ou + " ORDER BY " + ordre + " LIMIT 1", args));
    }

    /** Reads the record of identifier id. */
    public boolean lireEnregistrement(long id) {
        verifierOuvert();
        return charger(db().rawQuery("SELECT * FROM \"" + name + "\" WHERE \"" + idField.name + "\" = ?",
                new String[] {String.valueOf(id)}));
    }

    /** Puts the cursor's first row (if any) into the record buffer. */
    private boolean charger(Cursor c) {
        try {
            // out is true exactly when no row came back. The buffer and currentId keep their
            // values when nothing is found.
            found = c.moveToFirst();
            out = !found;
            if (found) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Columns are matched by normalized name, and columns with no described field
                    // are skipped. A NULL is stored as empty text.
                    FieldDescriptor f = fields.get(normalize(c.getColumnName(i)));
                    if (f != null) {
                        f.setValeur(c.isNull(i) ? "" : c.getString(i));
                    }
                }
                // The current id is taken from the freshly loaded identifier field.
                currentId = idField.getLong();
            }
            return found;
        } finally {
            // The cursor is closed even when loading throws.
            c.close();
        }
    }

    /** Reads the first record, in the field's order, whose field lies between min and max (max null: equals min). */
    public boolean rechercher(FieldDescriptor f, String min, String max) {
        verifierOuvert();
        String col = '"' + f.name + '"';
        // A null max means an exact match; otherwise BETWEEN includes both bounds.
        String ou = max == null ? col + " = ?" : col + " BETWEEN ? AND ?";
        String[] args = max == null ? new String[] {min} : new String[] {min, max};
        // Among equal values, the lowest identifier comes first.
        return charger(db().rawQuery("SELECT * FROM \"" + name + "\" WHERE " + ou + " ORDER BY " + col + ", \""
                + idField.name + "\" LIMIT 1", args));
    }

    /** Reads the first record whose field equals the value (a lookup through a link). */
    public boolean seek(FieldDescriptor f, WDObjet valeur, boolean exacte, boolean enAvant, int options) {
        // Only the value is used: exacte, enAvant and options change nothing.
        return rechercher(f, valeur.getString(), null);
    }

    /** Keeps the current record so that WDHF_Manager.restorePosition can read it back; answers the position's number. */
    public int savePosition(FieldDescriptor cle) {
        // The key is not kept, only the record's identifier.
        return WDHF_Manager.sauverPosition(this, currentId);
    }

    /** Deletes the current record. */
    public void supprimer() {
        verifierOuvert();
        // currentId is kept, so estSupprime answers true after a delete.
        db().execSQL("DELETE FROM \"" + name + "\" WHERE \"" + idField.name + "\" = ?", new Object[] {currentId});
        found = false;
    }

    /** True when the current record is no longer in the file. */
    public boolean estSupprime() {
        return currentId > 0 && compter(" WHERE \"" + idField.name + "\" = ?", String.valueOf(currentId)) == 0;
    }

    /** True when the record buffer differs from the current record on disk. */
    public boolean estModifie() {
        if (currentId <= 0) {
            return false;
        }
        // currentId is a long and is written into the SQL text directly. Every field, the
        // identifier included, must match. Example: buffer nom "B" against "A" on disk counts 0
        // rows, which means modified.
        StringBuilder ou = new StringBuilder(" WHERE \"").append(idField.name).append("\" = ").append(currentId);
        List<String> args = new ArrayList<String>();
        for (FieldDescriptor f : fields.values()) {
            ou.append(" AND \"").append(f.name).append("\" = ?");
            args.add(String.valueOf(f.getSqlValue()));
        }
        return compter(ou.toString(), args.toArray(new String[0])) == 0;
    }

    public long nbEnregistrements() {
        return compter("");
    }

    /**
     * ou is either empty (all records) or starts with " WHERE"; args fill its placeholders in
     * order.
     */
    private long compter(String ou, String... args) {
        verifierOuvert();
        Cursor c = db().rawQuery("SELECT COUNT(*) FROM \"" + name + "\"" + ou, args);
        try {
            c.moveToFirst();
            return c.getLong(0);
        } finally {
            c.close();
        }
    }

    // Description used by the SQL drivers and the script writer (hf.jdbc, hf.script).
    private fr.pcsoft.wdjava.database.hf.jdbc.BaseSqlDialect dialect;

    public String getSqlName(boolean qualifie, DatabaseDialect d) {
        return name;
    }

    public String getQualifiedName(boolean qualifie, DatabaseDialect d) {
        return getSqlName(qualifie, d);
    }

    public boolean hasPrimaryKey() {
        return idField != null;
    }

    public fr.pcsoft.wdjava.database.hf.jdbc.BaseSqlDialect getDialect() {
        return dialect;
    }

    // Browsing as the paged lists (ui/listing/paging/base) do it: by key, both ways, by steps, by record id.

    /** The handle of this file for WDHF_Contexte's counts: the file itself. */
    public HFHandle getHandle() {
        return this;
    }

    public WDHF_Contexte getHFContext() {
        return contexte;
    }

    /** A data file (not a query's result). */
    public boolean isRequete() {
        return this instanceof fr.pcsoft.wdjava.database.hf.requete.HFQuery;
    }

    /** A record is read straight from its identifier (restorePosition). */
    public boolean isDirectAccess() {
        return true;
    }

    public boolean isOpen() {
        return opened;
    }

    public FieldDescriptor getCurrentKeyField() {
        return cleCourante;
    }

    public void setCurrentKeyField(FieldDescriptor cle) {
        cleCourante = cle;
    }

    /** The first key field of the description (the automatic identifier when no other is a key). */
    public FieldDescriptor getFirstKeyField() {
        // The first indexed non-auto field, in description order.
        for (FieldDescriptor f : fields.values()) {
            if (f.isIndexed() && !f.isAutoIncrement()) {
                return f;
            }
        }
        return idField;
    }

    /** Reads the first (enAvant) or last record in the key's order. */
    public boolean read(FieldDescriptor cle, boolean enAvant, boolean verrou, long options) {
        // No starting point and n = 1: the first record in the key's order, or the last one when
        // going backwards.
        return parcourir(cle, enAvant, false, 1);
    }

    /** Reads the record n places after (enAvant) or before the current one in the key's order; out when none. */
    public boolean advance(FieldDescriptor cle, boolean enAvant, boolean verrou, long n, long options) {
        // A step of zero or less reads the current record again.
        return n <= 0 ? lireEnregistrement(currentId) : parcourir(cle, enAvant, true, n);
    }

    private boolean parcourir(FieldDescriptor cle, boolean enAvant, boolean depuisCourant, long n) {
        verifierOuvert();
        String id = '"' + idField.name + '"';
        boolean parId = cle == null || cle == idField;
        // Going backwards reverses both the key and the identifier, so ties come in mirrored
        // order.
        String sens = enAvant ? "" : " DESC";
        String op = enAvant ? " > ?" : " < ?";
        String ordre = parId ? id + sens : '"' + cle.name + '"' + sens + ", " + id + sens;
        String ou = "";
        List<String> args = new ArrayList<String>();
        // Without a current record, counting starts at the first record in the chosen direction.
        if (depuisCourant && currentId > 0) {
            if (!parId) {
                String k = '"' + cle.name + '"';
                ou = " WHERE " + k + op + " OR (" + k + " = ? AND " + id + op + ")";
                // The key value is bound twice, once for each comparison on the key.
                args.add(String.valueOf(cle.getSqlValue()));
                args.add(String.valueOf(cle.getSqlValue()));
            } else {
                ou = " WHERE " + id + op;
            }
            args.add(String.valueOf(currentId));
        }
        // OFFSET n - 1 skips the records before the target. Example: n = 3 skips two and reads the
        // third.
        args.add(String.valueOf(n - 1));
        return charger(db().rawQuery("SELECT * FROM \"" + name + "\"" + ou + " ORDER BY " + ordre + " LIMIT 1 OFFSET ?",
                args.toArray(new String[0])));
    }

    /** Reads the current record again. */
    public boolean readCurrent(int options, int verrou) {
        return lireEnregistrement(currentId);
    }

    /** Goes on a position: a record identifier (options 2) or a position kept by savePosition (other options). */
    public boolean restorePosition(int position, int options) {
        if (options == 2) {
            // Here the position is a record identifier; the int widens to long.
            return lireEnregistrement(position);
        }
        WDHF_Manager.restorePosition(position, options);
        // found is whatever the read made by WDHF_Manager left.
        return found;
    }

    /** Reads take no lock on SQLite: there is nothing to release. */
    public void releaseRecord(int position, boolean directe, boolean tous) {
    }

    /** Reads the first record whose key starts with the value (an empty value: the first record). */
    public boolean find(FieldDescriptor cle, WDObjet valeur, boolean enAvant, boolean verrou, long options) {
        String v = valeur.getString();
        // Texts that start with v sort between v and v followed by U+FFFF. Example: "Du" reaches
        // "Dupont" and "Durand", and the first of them in key order is read.
        return rechercher(cle, v, v + '\uffff');
    }

    /** Further moves follow the key cle from the current record. */
    public void sync(FieldDescriptor cle) {
        cleCourante = cle;
    }

    /** A filter browses the file on the key cle. */
    public void applyFilter(FieldDescriptor cle, int options) {
        cleCourante = cle;
    }

    /** The current record's position ({identifier}), null when none is current. */
    public Object[] getPosition() {
        return currentId > 0 ? new Object[] {currentId} : null;
    }

    /** Where the current record stands in the key's order, in thousandths of the file. */
    public int getPositionRatio(FieldDescriptor cle, int options) {
        long total = nbEnregistrements();
        if (currentId <= 0 || total == 0) {
            // The check on total also keeps the division below from dividing by zero.
            throw contexte.erreur(70019, "aucun enregistrement en cours : " + name);
        }
        String id = '"' + idField.name + '"';
        long avant = cle == null || cle == idField ? compter(" WHERE " + id + " < ?", String.valueOf(currentId))
                : compter(" WHERE \"" + cle.name + "\" < ? OR (\"" + cle.name + "\" = ? AND " + id + " < ?)",
                        String.valueOf(cle.getSqlValue()), String.valueOf(cle.getSqlValue()), String.valueOf(currentId));
        // The result is in thousandths and rounds down. Example: 250 records before the current
        // one out of 1000 gives 250; the first record gives 0.
        return (int) (avant * 1000 / total);
    }

    /** The number of records (mode, filter and parameters aside: the file has no filter). */
    public long countRecords(int mode, String filtre, Object parametres, boolean attendre)
            throws fr.pcsoft.wdjava.database.hf.records.HfRecordException {
        try {
            return nbEnregistrements();
        } catch (SQLiteException e) {
            // The SQLite failure stays available as the cause.
            throw (fr.pcsoft.wdjava.database.hf.records.HfRecordException)
                    new fr.pcsoft.wdjava.database.hf.records.HfRecordException().initCause(e);
        }
    }

    /** The number of records that follow the first in the key's order, counting no further than max. */
    long compterApresPremier(long max) {
        // Counts at most max + 1 identifiers, then removes the first. Example: max 10 with 50
        // records gives 10; an empty file gives 0, not -1.
        long n = compter(" WHERE \"" + idField.name + "\" IN (SELECT \"" + idField.name + "\" FROM \"" + name
                + "\" LIMIT ?)", String.valueOf(max + 1));
        return Math.max(0, n - 1);
    }

    public long getCurrentId() {
        return currentId;
    }
}
