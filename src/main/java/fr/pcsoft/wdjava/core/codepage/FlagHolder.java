package fr.pcsoft.wdjava.core.codepage;

/**
 * A holder for an integer flag value.
 */
final class FlagHolder {
    int value = 0;

    /**
     * Constructs a new FlagHolder instance and immediately sets the value to 1.
     */
    public FlagHolder() {
        value = 1;
    }
}
