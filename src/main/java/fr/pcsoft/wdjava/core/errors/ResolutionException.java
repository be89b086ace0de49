package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.exception.WDException;

/** A name or object cannot be resolved to the element asked for. */
public class ResolutionException extends WDException {

    public ResolutionException(String message) {
        // Details stay null; the function comes from the current context.
        super(message);
    }
}
