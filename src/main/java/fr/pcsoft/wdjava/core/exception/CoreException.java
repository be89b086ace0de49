package fr.pcsoft.wdjava.core.exception;

/** An error of a runtime service. */
public class CoreException extends WDException {

    public CoreException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
