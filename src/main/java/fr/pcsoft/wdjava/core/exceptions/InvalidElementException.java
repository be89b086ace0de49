package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.exception.WDException;

/** The element given is not a valid element of the interface. */
public class InvalidElementException extends WDException {

    public InvalidElementException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
