package fr.pcsoft.wdjava.core.types;

/** Constants of the runtime's kinds: list type, view type, binding mode, row height type. */
public enum CoreEnum {
    /**
     * One enum serves all four kinds, and the call receiving a constant decides its meaning.
     */
    DEFAULT,
    LIST,
    COLLECTION,
    HAUTEUR_UNIFORME
}
