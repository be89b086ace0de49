package fr.pcsoft.wdjava.core.exception;

/** The control found is not of the type asked for. */
public class ControlTypeException extends WDException {

    public ControlTypeException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
