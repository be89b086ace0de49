package fr.pcsoft.wdjava.core.context;

/**
 * Enters the context of a WL function on the current thread; the context returned is left with release().
 * The mode and flags that callers pass do not change the context.
 */
public final class ContextManager {

    private ContextManager() {
    }

    public static WDContexte enter(String nomFonction) {
        // The current context becomes the caller, so release() brings it back.
        WDContexte contexte = new WDContexte(nomFonction, WDAppelContexte.getContexte());
        // Current on this thread only; each enter must be left by release() on the same thread.
        WDAppelContexte.setContexte(contexte);
        return contexte;
    }

    public static WDContexte enter(String nomFonction, int mode) {
        return enter(nomFonction);
    }

    public static WDContexte enterLight(String nomFonction) {
        return enter(nomFonction);
    }

    public static WDContexte acquire(String nomFonction, boolean b1, boolean b2) {
        return enter(nomFonction);
    }
}
