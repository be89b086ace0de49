package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * A field (rubrique) of a data file: its description (name, kind) and its value in the file's record buffer.
 * Kinds: "auto" (automatic identifier), "entier", "booleen", "reel", else text ("texte", "date" as YYYYMMDD, "heure").
 */
public class FieldDescriptor extends WDObjet implements DataField {

    public final String name;
    public final DatabaseTable table;
    public final String genre;
    private final WDObjet valeur;

    public FieldDescriptor(DatabaseTable table, String name, String genre) {
        this.table = table;
        this.name = name;
        // A null kind is taken as text.
        this.genre = genre == null ? "texte" : genre;
        if (isAutoIncrement() || this.genre.equals("entier")) {
            // The identifier and "entier" share WDEntier8, so the identifier reads back through
            // getLong.
            valeur = new WDEntier8();
        } else if (this.genre.equals("booleen")) {
            valeur = new WDBooleen();
        } else if (this.genre.equals("reel")) {
            valeur = new WDReel();
        } else {
            valeur = new WDChaine("");
        }
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isAutoIncrement() {
        return genre.equals("auto");
    }

    @Override
    public WDObjet getValeur() {
        return valeur;
    }

    @Override
    public void setValeur(WDObjet o) {
        // The value is copied into the existing object instead of replacing it, so getValeur keeps
        // answering the same object.
        valeur.setValeur(o.getValeur());
    }

    /** The column's SQLite type and default. */
    String getSqlType() {
        if (isAutoIncrement()) {
            // This makes the field SQLite's rowid alias. AUTOINCREMENT keeps the ids of deleted
            // records from being reused.
            return "INTEGER PRIMARY KEY AUTOINCREMENT";
        }
        if (valeur instanceof WDChaine) {
            // NOT NULL with a default lets ALTER TABLE ADD COLUMN fill the rows that already
            // exist.
            return "TEXT NOT NULL DEFAULT ''";
        }
        return (valeur instanceof WDReel ? "REAL" : "INTEGER") + " NOT NULL DEFAULT 0";
    }

    /** The value to bind in SQL. */
    Object getSqlValue() {
        if (valeur instanceof WDChaine) {
            return valeur.getString();
        }
        if (valeur instanceof WDReel) {
            return valeur.getDouble();
        }
        // Integers, booleans and the identifier are all bound as long.
        return valeur.getLong();
    }

    /** Back to the default value (0, false or empty text). */
    void raz() {
        // Numbers and booleans are reset from the text "0".
        valeur.setValeur(valeur instanceof WDChaine ? "" : "0");
    }

    // Description used by the SQL drivers and the script writer (hf.jdbc, hf.script).
    /** Engine type code, size, default value, NOT NULL, nullable, index kind (0 none, 1 key, 2 other, 3 unique). */
    public int type;
    public int size;
    public Object defaultValue;
    public boolean notNull;
    /**
     * Starts true, matching notNull's false.
     */
    public boolean nullable = true;
    public int indexType;
    /** The SQLite index of a key item (made when the file opens), null for others. */
    public FieldIndex index;
    /** Values kept per record position for the rows a list shows; SQLite rows keep none (null). */
    public RecordBuffer recordBuffer;

    /** Values of an item kept by record position. */
    public static final class RecordBuffer extends java.util.HashMap<Integer, Object> {
        public void release(int position) {
            // The int is boxed to Integer, so remove(Object) drops the entry at that position.
            remove(position);
        }
    }
    /** The columns of a composite key (a field that is no column), else null. */
    public java.util.Map<String, Object> compositeColumns;

    public String getSqlName(boolean qualifie, DatabaseDialect dialect) {
        return name;
    }

    public String getQualifiedName(boolean qualifie, DatabaseDialect dialect) {
        return getSqlName(qualifie, dialect);
    }

    public boolean isCompositeKey() {
        return compositeColumns != null;
    }

    public boolean isExcluded() {
        // A composite key is not a column, so it counts as both excluded and virtual.
        return isCompositeKey();
    }

    public boolean isVirtual() {
        return isCompositeKey();
    }

    public boolean isPrimaryKey() {
        return isAutoIncrement();
    }

    public boolean isUniqueKey() {
        return indexType == 3;
    }

    public boolean isIndexed() {
        return indexType != 0;
    }

    public boolean isDefaultIgnored() {
        return isAutoIncrement();
    }

    public boolean allowsNull() {
        return !notNull;
    }

    public boolean hasExtraScript() {
        return false;
    }
}
