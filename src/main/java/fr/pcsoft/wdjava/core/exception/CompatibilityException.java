package fr.pcsoft.wdjava.core.exception;

/** A function that the device's Android version does not offer. */
public class CompatibilityException extends WDException {

    public CompatibilityException(String message) {
        // The function is taken from the thread's current context.
        super(message);
    }
}
