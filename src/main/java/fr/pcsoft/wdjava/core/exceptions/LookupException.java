package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.exception.WDException;

/** No window or element answers the name given. */
public class LookupException extends WDException {

    public LookupException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
