package fr.pcsoft.wdjava.ui.champs;

/** A row made from a data source's record. */
public interface BindingItem extends ItemRenderer {

    /**
     * The record number whose values this row shows.
     */
    void setRecord(int enregistrement);
}
