package fr.pcsoft.wdjava.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Indirection: finds a variable from its name given as text ("gtabContenu", "st.membre").
 * The global variables are declared here by their collection when it initialises them.
 */
public final class WDIndirection {

    /**
     * Names are stored lower-cased, so a lookup ignores case. The map refuses a null variable with
     * a NullPointerException.
     */
    private static final Map<String, WDObjet> VARIABLES = new ConcurrentHashMap<String, WDObjet>();

    private WDIndirection() {
    }

    /** Declares a variable under its name (names are compared without case). */
    public static void declarerVariable(String nom, WDObjet variable) {
        // A later declaration under the same name, in any case, replaces the earlier one.
        VARIABLES.put(nom.toLowerCase(), variable);
    }

    /**
     * The variable named by the text, then its members for each ".name" that follows; null when a
     * part is unknown. The options (kind of object sought) do not change the search.
     */
    public static WDObjet get(String nom, int options) {
        // Only the first part is lower-cased. Member names are passed to getMembre with the case
        // given.
        String[] parties = nom.trim().split("\\.");
        WDObjet resultat = VARIABLES.get(parties[0].toLowerCase());
        for (int i = 1; resultat != null && i < parties.length; i++) {
            resultat = resultat.getMembre(parties[i]);
        }
        return resultat;
    }
}
