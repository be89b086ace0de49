package fr.pcsoft.wdjava.core.context;

/** An entry kept in a function context: a code that the runtime can look for while the function runs. */
public class ContextEntry {

    /**
     * Final: an entry's code never changes after it is added.
     */
    public final int code;

    public ContextEntry(int code) {
        this.code = code;
    }
}
