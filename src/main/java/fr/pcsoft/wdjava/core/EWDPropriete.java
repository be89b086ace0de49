package fr.pcsoft.wdjava.core;

/** The properties that code reads and writes on windows and controls. */
public enum EWDPropriete {
    /**
     * Only a constant added last leaves the ordinals of the others unchanged.
     */
    PROP_PLAN,
    PROP_VISIBLE,
    PROP_LIBELLE
}
