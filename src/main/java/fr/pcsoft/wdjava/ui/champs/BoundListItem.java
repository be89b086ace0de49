package fr.pcsoft.wdjava.ui.champs;

/** A row of a list bound to a data file: it keeps the position of its record. */
public interface BoundListItem extends ListItem {

    /**
     * The position of the bound record, kept separately by each row.
     */
    int getRecordPosition();

    void setRecordPosition(int position);
}
