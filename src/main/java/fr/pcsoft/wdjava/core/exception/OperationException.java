package fr.pcsoft.wdjava.core.exception;

/** An operation of the runtime (opening a file, running a command) that failed. */
public class OperationException extends WDException {

    public OperationException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
