package fr.pcsoft.wdjava.jni;

/**
 * A failure reported by a native data engine (the HfStore contract).
 */
public class WDJNIException extends RuntimeException {

    /**
     * This exception is unchecked, so calls into a native engine need not declare it.
     */
    public WDJNIException(String message) {
        super(message);
    }
}
