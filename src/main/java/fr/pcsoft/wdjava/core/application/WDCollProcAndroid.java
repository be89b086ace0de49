package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import java.util.HashMap;
import java.util.Map;

/** Base of a collection of global procedures: their call contexts and the collection's global variables. */
public abstract class WDCollProcAndroid {

    private static final Map<String, WDObjet> variablesGlobales = new HashMap<>();

    /** Enters the context of the global procedure {@code nom}. */
    protected static void initExecProcGlobale(String nom) {
        ContextManager.enter(nom);
    }

    /** Leaves the context entered by initExecProcGlobale. */
    protected static void finExecProcGlobale() {
        WDAppelContexte.getContexte().release();
    }

    /** Declares the global variable {@code nom} of the collection {@code collection}. */
    protected static void declarerVariableGlobale(String collection, String nom, WDObjet valeur) {
        variablesGlobales.put(collection + "." + nom, valeur);
    }

    /** A global variable by its name "collection.name", or null. */
    public static WDObjet getVariableGlobale(String nom) {
        return variablesGlobales.get(nom);
    }
}
