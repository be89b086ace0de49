package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.exception.WDException;

/** An error with a message and its details. */
public class DetailedException extends WDException {

    public DetailedException(String message) {
        // Details stay null despite the class name; only the message is set.
        super(message);
    }
}
