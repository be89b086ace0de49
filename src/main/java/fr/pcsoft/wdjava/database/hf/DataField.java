package fr.pcsoft.wdjava.database.hf;

/**
 * A field of a data file as a link sees it: the object is also the field's WDObjet value.
 */
public interface DataField {

    /**
     * The name as described, not the normalized lookup form.
     */
    String getName();
}
