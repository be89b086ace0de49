package fr.pcsoft.wdjava.core.context;

/** The call stack of WL functions of each thread: its top is the current function context. */
public final class WDAppelContexte {

    /**
     * Each thread gets its own root context, made on its first read.
     */
    private static final ThreadLocal<WDContexte> courant = new ThreadLocal<WDContexte>() {
        @Override
        protected WDContexte initialValue() {
            return new WDContexte("", null);
        }
    };

    private WDAppelContexte() {
    }

    /** The current context of this thread (a root context without a name when no function runs). */
    public static WDContexte getContexte() {
        return courant.get();
    }

    static void setContexte(WDContexte contexte) {
        if (contexte == null) {
            // remove() and not set(null): the next read makes a fresh root, so getContexte never
            // returns null.
            courant.remove();
        } else {
            courant.set(contexte);
        }
    }
}
