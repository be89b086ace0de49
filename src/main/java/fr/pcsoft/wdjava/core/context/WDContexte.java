package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import java.util.ArrayList;
import java.util.List;

/**
 * The context of a WL function while it runs: its name, its entries, the current object and window (taken
 * from the caller), and its caller. It is entered through ContextManager and left with release().
 */
public class WDContexte implements Context {

    public final List<ContextEntry> entries = new ArrayList<>();
    private final String nomFonction;
    private final WDContexte appelant;
    private WDObjet objetCourant;
    private Object fenetreCourante;

    WDContexte(String nom, WDContexte appelant) {
        this.appelant = appelant;
        // a blank (hidden) name is inert: the function stays the caller's
        this.nomFonction = (nom == null || nom.isEmpty()) && appelant != null ? appelant.nomFonction : nom;
        if (appelant != null) {
            // Copied, not shared: setObjetCourant here leaves the caller's values as they were.
            objetCourant = appelant.objetCourant;
            fenetreCourante = appelant.fenetreCourante;
        }
    }

    public String getFunctionName() {
        return nomFonction;
    }

    public WDObjet getCurrentObject() {
        return objetCourant;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentWindow() {
        // Unchecked cast: a wrong T fails where the result is assigned, not here.
        return (T) fenetreCourante;
    }

    /** Sets the object and window that the code of this context runs for (an event of a control or window). */
    public void setObjetCourant(WDObjet objet, Object fenetre) {
        objetCourant = objet;
        fenetreCourante = fenetre;
    }

    /** Leaves this context: its caller's becomes current again. */
    public void release() {
        // Only the current context can be left; a second release, or one made out of order, does
        // nothing.
        if (WDAppelContexte.getContexte() == this) {
            // For a root context appelant is null, and the next read makes a new root.
            WDAppelContexte.setContexte(appelant);
        }
    }
}
