package fr.pcsoft.wdjava.ui.listing.paging;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of a list (looper, list) that browses a data file: one row per record, in the order of the browsed key
 * (the automatic identifier when none). It keeps each known row's record (its identifier), reads rows only as far
 * as they are asked for, shows a window of getPageSize() rows from the first visible one, and puts the file on a
 * row's record when the row is selected.
 */
public abstract class ListBase {

    protected DatabaseTable table;
    protected FieldDescriptor field;
    /** The number of records (rows) in the file. */
    protected int count;
    /** The record identifier of each row read so far, in row order. */
    protected final List<Long> positions = new ArrayList<>();
    private int premierVisible;

    /** Browses the file in the order of the key (null: its automatic identifier). */
    public void setSource(DatabaseTable table, FieldDescriptor cle) {
        this.table = table;
        this.field = cle;
        refresh();
    }

    public boolean hasDataSource() {
        return table != null;
    }

    /** The number of rows that fit in the view (at least 1). */
    protected abstract int getVisibleRowCount();

    /** The window's size: the visible rows plus the one partly shown. */
    public int getPageSize() {
        return getVisibleRowCount() + 1;
    }

    public int getItemCount() {
        return count;
    }

    /** Forgets the rows read and counts the records again; the window goes back to the first row. */
    public void refresh() {
        positions.clear();
        count = table == null ? 0 : (int) table.nbEnregistrements();
        premierVisible = 0;
    }

    public int getFirstVisibleIndex() {
        return premierVisible;
    }

    /** The rows (0-based, first and last included) of the window that shows now. */
    public int[] getWindow() {
        return new int[] {premierVisible, Math.min(count, premierVisible + getPageSize()) - 1};
    }

    /** Scrolls so that row index shows, keeping the window inside the rows. */
    public void scrollToIndex(int index) {
        int page = getPageSize();
        if (index < premierVisible) {
            premierVisible = index;
        } else if (index >= premierVisible + page) {
            premierVisible = index - page + 1;
        }
        premierVisible = Math.max(0, Math.min(premierVisible, count - page));
    }

    /** The record identifier of row index (0-based), reading on from the last known row; -1 past the end. */
    public long getRecordPosition(int index) {
        if (table == null || index < 0 || index >= count) {
            return -1;
        }
        FieldDescriptor id = identifiant();
        while (positions.size() <= index) {
            boolean lu = positions.isEmpty() ? table.lirePremier(field) : lireApres(positions.get(positions.size() - 1));
            if (!lu) {
                count = positions.size();
                return -1;
            }
            positions.add(id.getLong());
        }
        return positions.get(index);
    }

    private boolean lireApres(long position) {
        table.lireEnregistrement(position);
        return table.lireSuivant(field);
    }

    /** Puts the file on row index's record (its fields then hold that record); false when there is none. */
    public boolean selectItem(int index) {
        long position = getRecordPosition(index);
        return position > 0 && table.lireEnregistrement(position);
    }

    private FieldDescriptor identifiant() {
        for (FieldDescriptor f : table.getFields().values()) {
            if (f.isAutoIncrement()) {
                return f;
            }
        }
        throw new IllegalStateException(table.getName());
    }
}
