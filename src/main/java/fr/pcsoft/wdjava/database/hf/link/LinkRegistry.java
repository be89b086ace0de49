package fr.pcsoft.wdjava.database.hf.link;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The controls bound to data-file fields, per window: a control registers its binding "file.field"; the copies
 * screen to record and record to screen go through each control's SimpleLink.
 */
public final class LinkRegistry {

    /**
     * Keyed by window. A WeakHashMap lets a window that nothing else holds drop its bindings. Each
     * entry is {control, SimpleLink}.
     */
    private static final Map<Object, List<Object[]>> liaisons = new WeakHashMap<Object, List<Object[]>>();

    private LinkRegistry() {
    }

    /** Binds the control of the window to the field named "file.field". */
    public static synchronized void register(Object fenetre, LinkedControl champ, String liaison) {
        // The last dot splits the binding: "Client.Nom" gives file "Client" and field "Nom".
        int i = liaison.lastIndexOf('.');
        // A binding with no dot, or one that starts with a dot, is ignored.
        if (i <= 0) {
            return;
        }
        List<Object[]> l = liaisons.get(fenetre);
        if (l == null) {
            l = new ArrayList<Object[]>();
            liaisons.put(fenetre, l);
        }
        // Registering the same control twice adds two entries, and both take part in every copy.
        l.add(new Object[] {champ, new SimpleLink(liaison.substring(0, i), liaison.substring(i + 1))});
    }

    /** Copies each bound control's value of the window into its field (source: one file's name, empty: all). */
    public static synchronized void screenToSource(Object fenetre, String source) {
        // Copies run in registration order.
        for (Object[] e : liens(fenetre, source)) {
            ((SimpleLink) e[1]).setValue(((LinkedControl) e[0]).getValeur());
        }
    }

    /** Copies each bound field's value into its control of the window (source: one file's name, empty: all). */
    public static synchronized void sourceToScreen(Object fenetre, String source) {
        for (Object[] e : liens(fenetre, source)) {
            WDObjet v = ((SimpleLink) e[1]).getValue();
            // Compared by identity. An unresolved field leaves the control as it is.
            if (v != SimpleLink.UNRESOLVED_VALUE) {
                ((LinkedControl) e[0]).setValeur(v);
            }
        }
    }

    private static List<Object[]> liens(Object fenetre, String source) {
        // A new list, so the copies work on a snapshot of the window's bindings.
        List<Object[]> retenus = new ArrayList<Object[]>();
        List<Object[]> l = liaisons.get(fenetre);
        if (l != null) {
            for (Object[] e : l) {
                if (source == null || source.isEmpty() || ((SimpleLink) e[1]).matchesTable(source)) {
                    retenus.add(e);
                }
            }
        }
        return retenus;
    }
}
