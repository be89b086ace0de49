package fr.pcsoft.wdjava.core.errors;

import fr.pcsoft.wdjava.core.exception.WDException;

/** A value cannot be converted to the type asked for. */
public class ConversionException extends WDException {

    public ConversionException(String message) {
        // Details stay null; the function comes from the current context.
        super(message);
    }
}
