package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A path to a bound value: the source (an array, a collection) and the member names to follow in one of its
 * elements, e.g. source tabClients and members "adresse", "ville".
 */
public class BindingPath {

    private final WDObjet source;
    private final String[] membres;

    public BindingPath(WDObjet source, String... membres) {
        this.source = source;
        this.membres = membres;
    }

    /**
     * The source is kept only to be handed back; getValue never reads it and starts from the
     * element it is given.
     */
    public WDObjet getSource() {
        return source;
    }

    /** The value reached by following the members from the element; EMPTY_VALUE when a member is missing. */
    public WDObjet getValue(WDObjet element) {
        WDObjet valeur = element;
        // With no member names the element itself is the value.
        for (String membre : membres) {
            valeur = valeur.getMembre(membre);
            // A missing member ends the walk at once, so later names are never looked up on a
            // null.
            if (valeur == null) {
                return BindingRequest.EMPTY_VALUE;
            }
        }
        return valeur;
    }
}
