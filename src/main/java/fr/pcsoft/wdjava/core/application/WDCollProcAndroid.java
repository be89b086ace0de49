package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/** Base of a collection of global procedures: their call contexts and the collection's global variables. */
public abstract class WDCollProcAndroid {

    /** Enters the context of the global procedure {@code nom}. */
    protected static void initExecProcGlobale(String nom) {
        // Each call must be paired with finExecProcGlobale. That call releases whichever context
        // is current, so the pairs must nest.
        ContextManager.enter(nom);
    }

    /** Leaves the context entered by initExecProcGlobale. */
    protected static void finExecProcGlobale() {
        WDAppelContexte.getContexte().release();
    }

    /** Declares the global variable {@code nom} of the collection {@code collection}, found then by indirection. */
    protected static void declarerVariableGlobale(String collection, String nom, WDObjet valeur) {
        // The collection name is not used. All collections' globals share one set of names, and a
        // later declaration of the same name replaces an earlier one.
        WDIndirection.declarerVariable(nom, valeur);
    }
}
