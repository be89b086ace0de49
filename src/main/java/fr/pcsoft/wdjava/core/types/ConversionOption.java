package fr.pcsoft.wdjava.core.types;

/** How a value is converted to text (TextFormat.objectToString). */
public enum ConversionOption {
    /** The value's own text. */
    DEFAULT
}
