package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.exception.WDException;

/**
 * The runtime's error manager. A raised error is fatal: it is recorded and thrown to the WL code as a
 * WDException. A reported error is not: it is recorded as the last error and logged, and the code goes on.
 * Each error carries the name of the function whose context it occurred in.
 */
public final class WDErreurManager {

    /**
     * One slot shared by all threads; volatile, so a read sees the latest error from any thread.
     */
    private static volatile WDException derniereErreur;

    private WDErreurManager() {
    }

    /** The last error raised or reported, null when none or after WDException.reset(). */
    public static WDException getDerniereErreur() {
        return derniereErreur;
    }

    public static void reset() {
        derniereErreur = null;
    }

    /** Records the error as the last one and logs it with its function. */
    public static WDException signaler(WDException e) {
        derniereErreur = e;
        WDErrorLogger.logError("[" + e.getFonction() + "] " + e.getMessage()
                + (e.getDetails() == null || e.getDetails().isEmpty() ? "" : " (" + e.getDetails() + ")"), e);
        return e;
    }

    /** A fatal error: its lines make the message. */
    public static void raiseError(String... lignes) {
        // signaler returns the exception, so it is recorded and logged before it propagates.
        throw signaler(new WDException(joindre(lignes)));
    }

    /** A non-fatal error in the current context. */
    public static void reportError(String message, String... details) {
        // Recorded and logged but not thrown: the caller goes on.
        signaler(new WDException(message, joindre(details)));
    }

    /** A non-fatal error in the given function context. */
    public static void reportError(WDContexte contexte, String message, String details) {
        WDException e = new WDException(message, details);
        // The function name is replaced by the context's before the error is recorded.
        e.executerProcedureWL(contexte.getFunctionName());
    }

    /** A non-fatal error with its code in the given function context (the code, when not 0, is its detail). */
    public static void report(WDContexte contexte, String message, int code) {
        // Code 0 gives no detail, so "0" is never shown.
        reportError(contexte, message, code == 0 ? null : String.valueOf(code));
    }

    /** The text of the last error as the context sees it: its message and details; "" when none. */
    public static String getErrorLabel(WDContexte contexte, int code) {
        // Read once, so a reset from another thread cannot change the error between the checks
        // below.
        WDException e = derniereErreur;
        if (e == null || e.getMessage() == null) {
            return "";
        }
        // Message "m" with details "d" gives "m\nd".
        return e.getDetails() == null || e.getDetails().isEmpty() ? e.getMessage()
                : e.getMessage() + "\n" + e.getDetails();
    }

    public static void reportWarning(String message) {
        // Logged only; the last error stays as it was.
        WDErrorLogger.log(message);
    }

    /** An exception caught in the runtime: recorded and thrown to the WL code as a WDException. */
    public static void handleException(Throwable t) {
        WDException e;
        // A WDException goes on as it is, keeping its function and details.
        if (t instanceof WDException) {
            e = (WDException) t;
        } else {
            // Falls back to toString() when the cause has no message; initCause keeps the cause's
            // stack trace.
            e = new WDException(t.getMessage() != null ? t.getMessage() : t.toString());
            e.initCause(t);
        }
        throw signaler(e);
    }

    /** The generated code's report of a WL statement that had no equivalent when the project was generated. */
    public static void erreurGeneration(String message) {
        // Same as reportError with no details: recorded and logged, not thrown.
        reportError(message);
    }

    private static String joindre(String[] lignes) {
        // Null or no lines give ""; lines are joined by line breaks: "a", "b" gives "a\nb".
        return lignes == null || lignes.length == 0 ? "" : String.join("\n", lignes);
    }
}
