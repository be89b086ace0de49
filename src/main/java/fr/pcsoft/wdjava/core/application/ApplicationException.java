package fr.pcsoft.wdjava.core.application;

/** An application service refused (for example a permission that the user did not grant). */
public class ApplicationException extends Exception {

    /**
     * A checked exception, so each caller of requestPermission must handle the refusal.
     */
    public ApplicationException(String message) {
        super(message);
    }
}
