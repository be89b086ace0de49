package fr.pcsoft.wdjava.core.exception;

/** No control answers the name or object given. */
public class ControlNotFoundException extends WDException {

    public ControlNotFoundException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
