package fr.pcsoft.wdjava.data;

/** Initial values of the runtime's global variables. */
public final class DefaultData {

    /** The initial text of a global text variable: empty. */
    public static String getInitialString() {
        // Never null, so callers can use string methods on it without a check.
        return "";
    }
}
