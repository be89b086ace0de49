package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.exception.WDException;

/** The element found is not of the type asked for. */
public class WrongTypeException extends WDException {

    public WrongTypeException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
