package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * An error of the runtime (unchecked): a message, its details, a code, and the name of the WL function
 * whose context was current when the error was made.
 */
public class WDException extends RuntimeException {

    private final String details;
    /**
     * Not final: executerProcedureWL replaces it.
     */
    private String fonction;

    public WDException(String message) {
        this(message, null);
    }

    public WDException(String message, String details) {
        super(message);
        this.details = details;
        // Taken at construction, not where it is thrown; under the root context it is "".
        this.fonction = WDAppelContexte.getContexte().getFunctionName();
    }

    public String getDetails() {
        return details;
    }

    public int getCode() {
        // Always 0 for this class.
        return 0;
    }

    /** The WL function in whose context the error occurred. */
    public String getFonction() {
        return fonction;
    }

    /** Hands this error, raised in the WL procedure named, to the error manager instead of propagating it. */
    public void executerProcedureWL(String nomProcedure) {
        // Set before signaler, so the log shows the procedure given.
        fonction = nomProcedure;
        WDErreurManager.signaler(this);
    }

    /** Clears the current error state (the last error reported). */
    public static void reset() {
        WDErreurManager.reset();
    }
}
