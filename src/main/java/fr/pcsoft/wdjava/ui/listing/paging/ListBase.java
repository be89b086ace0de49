package fr.pcsoft.wdjava.ui.listing.paging;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.CoreEnum;
import fr.pcsoft.wdjava.core.types.WDChaine;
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

    public DatabaseTable table;
    public FieldDescriptor field;
    /** The number of records (rows) in the file. */
    public int count;
    /** The record identifier of each row read so far, in row order. */
    protected final List<Long> positions = new ArrayList<>();
    private int premierVisible;
    /** The browsed file as the paged lists read it, its browse key (descriptor, occurrence) and direction. */
    protected DatabaseTable dataSource;
    public FieldDescriptor descriptor, occurrence, searchOccurrence;
    protected boolean key = true, ascending = true;
    /** The count when the source was set; reads still to make before the rows are known. */
    protected int recordCount, pendingState;
    /** The item whose value the list stores for each row (commitValues), null for none. */
    protected FieldDescriptor currentValue;
    /** The source's name and the sort item's name ("" for its first key), as prepareQuery sets them. */
    protected String[] queryArgs = {"", ""};
    private String searchText = "";

    /** Browses the file in the order of the key (null: its automatic identifier). */
    public void setSource(DatabaseTable table, FieldDescriptor cle) {
        this.table = table;
        // With no key the automatic identifier is used. identifiant() throws IllegalStateException
        // when the file has none, so such a file needs a key.
        this.field = cle != null || table == null ? cle : identifiant();
        dataSource = table;
        descriptor = occurrence = searchOccurrence = table == null ? null : cle != null ? cle : identifiant();
        initDataSource();
        refresh();
    }

    public boolean hasDataSource() {
        return table != null;
    }

    /** The number of rows that fit in the view (at least 1). */
    protected int getVisibleRowCount() {
        return 1;
    }

    /** The window's size: the visible rows plus the one partly shown. */
    public int getPageSize() {
        return getVisibleRowCount() + 1;
    }

    public int getItemCount() {
        return count;
    }

    /** Forgets the rows read and counts the records again; the window goes back to the first row. */
    public void refresh() {
        initDataSource();
        premierVisible = 0;
    }

    /** Forgets the rows read and counts the records again. */
    public void initDataSource() {
        positions.clear();
        // The record count is narrowed to int.
        count = (int) computeRecordCount();
        recordCount = count;
    }

    /** The number of records of the source. */
    protected long computeRecordCount() {
        return table == null ? 0 : table.nbEnregistrements();
    }

    public int getFirstVisibleIndex() {
        return premierVisible;
    }

    /** The rows (0-based, first and last included) of the window that shows now. */
    public int[] getWindow() {
        // With count 4, page 2 and first row 3, the window is {3, 3}. With no rows it is {0, -1},
        // an empty window.
        return new int[] {premierVisible, Math.min(count, premierVisible + getPageSize()) - 1};
    }

    /** Scrolls so that row index shows, keeping the window inside the rows. */
    public void scrollToIndex(int index) {
        // Moves the window just enough to show index, then clamps it. With count 10 and page 2,
        // index 9 gives a first row of 8. When count is below page, or index is negative, the
        // first row becomes 0.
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
        // Rows are read in key order, each step going back to the previous row's record and
        // reading the next one. The first access to row n costs n reads; later ones come from
        // positions. A read that fails before the counted end shrinks count to the rows found.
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
        // Identifiers of 0 or less count as no record.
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

    // ---------------------------------------------------------------- members the paged lists build on

    public int getCapacity() {
        return count;
    }

    /** The current record's identifier, -1 when none. */
    public int getCurrentPosition() {
        // The identifier is narrowed to int.
        return table == null || table.getCurrentId() <= 0 ? -1 : (int) table.getCurrentId();
    }

    /** Puts the file on the record of identifier position. */
    public boolean selectItem(int position, boolean verrou) {
        return table != null && table.lireEnregistrement(position);
    }

    public DatabaseTable getSelectable() {
        return dataSource;
    }

    public void setItemSelected(int index, boolean selectionne) {
        if (selectionne) {
            scrollToIndex(index);
        }
    }

    public void setFirstVisible(int index, boolean selectionne) {
        // Not clamped to count. The next scrollToIndex (onLayoutChanged, for one) clamps it.
        premierVisible = Math.max(0, index);
    }

    public void ensureVisible(int index) {
        scrollToIndex(index);
    }

    public void moveSelection(int selection, int precedente) {
        scrollToIndex(selection);
    }

    public void resetOffset() {
        premierVisible = 0;
    }

    public void onLayoutChanged() {
        scrollToIndex(premierVisible);
    }

    /** The first row of the next (haut: previous) page, -1 when there is none. */
    public int findNextIndex(boolean haut) {
        // With first row 4 and page 2, the next page starts at 6 and the previous one at 2. Any
        // result outside 0..count-1 is -1.
        int i = premierVisible + (haut ? -getPageSize() : getPageSize());
        return i < 0 || i >= count ? -1 : i;
    }

    public boolean canLoad() {
        return hasDataSource();
    }

    public void prepareReload() {
        positions.clear();
    }

    public void prepareQuery() {
        // Needs a source; table must be set.
        queryArgs = new String[] {table.getName(), field == null || field.isAutoIncrement() ? "" : field.getName()};
    }

    public void setSearchText(String texte) {
        searchText = texte;
    }

    /** Runs a list command; the base knows "go back to the first row" only. */
    public void executeCommand(String commande) {
        scrollToIndex(0);
    }

    /** The row's record identifier (a Long), null past the end. */
    public Object getItem(int index) {
        long position = getRecordPosition(index);
        return position > 0 ? position : null;
    }

    public CoreEnum getViewType() {
        return CoreEnum.DEFAULT;
    }

    /** The row (0-based) of the current record, -1 when none. */
    private int indexCourant() {
        // Walks the rows from the first, reading them as needed, until the current record's
        // identifier shows up or the rows run out.
        long id = table.getCurrentId();
        for (int i = 0; i < count; i++) {
            long p = getRecordPosition(i);
            if (p == id) {
                return i;
            }
            if (p < 0) {
                break;
            }
        }
        return -1;
    }

    /** Selects row number n (1-based, as text). */
    public boolean selectIndex(String n) {
        try {
            // The text "3" selects row 2; surrounding spaces are allowed. The window scrolls even
            // when the selection then fails.
            int i = Integer.parseInt(n.trim()) - 1;
            scrollToIndex(i);
            return selectItem(i);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Selects the first row whose browse item starts with the text. */
    public boolean selectText(String texte) {
        // The file search moves the file onto the record. The row is then found by walking the
        // rows.
        return hasDataSource() && table.find(searchOccurrence, new WDChaine(texte), ascending, false, 0) && montrerCourant();
    }

    /** Selects the first row whose stored item (the browse item when none) equals the value. */
    public boolean selectValue(String valeur) {
        return hasDataSource() && table.rechercher(currentValue != null ? currentValue : searchOccurrence, valeur, null)
                && montrerCourant();
    }

    private boolean montrerCourant() {
        int i = indexCourant();
        if (i >= 0) {
            scrollToIndex(i);
        }
        return i >= 0;
    }

    public int indexOfValue(String valeur) {
        // Selecting is a side effect: the file moves to the record and the window scrolls.
        return selectValue(valeur) ? indexCourant() : -1;
    }

    public int findIndexByString(String texte) {
        return selectText(texte) ? indexCourant() : -1;
    }

    public boolean setSelectedObjectNotify(WDObjet valeur, boolean selectionne) {
        return selectionne && selectValue(valeur.getString());
    }

    /** The list stores the item rubrique's value for each row; false when the file has no such item. */
    public boolean commitValues(String rubrique) {
        currentValue = table == null ? null : (FieldDescriptor) table.getField(rubrique);
        return currentValue != null;
    }

    /** Browses the file on the item rubrique; false when the file has no such item. */
    public boolean applyOption(String rubrique) {
        FieldDescriptor f = table == null ? null : (FieldDescriptor) table.getField(rubrique);
        if (f != null) {
            // setSource forgets the rows read and puts the window back on the first row.
            setSource(table, f);
        }
        return f != null;
    }

    public void refreshBindings() {
        positions.clear();
    }

    /** The rows from index on are to be read again. */
    public void onItemsRemoved(int index) {
        // Keeps the rows before index: with 5 rows known and index 2, 2 are kept. A negative index
        // forgets them all.
        while (positions.size() > Math.max(0, index)) {
            positions.remove(positions.size() - 1);
        }
    }

    public void onItemsMoved(int origine, int destination) {
        positions.clear();
    }

    public void clearState() {
        searchText = "";
    }

    public void reset() {
        refresh();
    }

    /** Waits for the list's background loading; the base loads nothing in the background. */
    public void awaitStop() {
    }

    public void release() {
        dispose();
    }

    public void dispose() {
        // Afterwards hasDataSource() is false and every row reads as -1. field is kept.
        table = null;
        dataSource = null;
        positions.clear();
    }
}
