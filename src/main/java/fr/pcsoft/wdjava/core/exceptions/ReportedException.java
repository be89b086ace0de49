package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.exception.WDException;

/** An error that the runtime reports to the WL code. */
public class ReportedException extends WDException {

    public ReportedException(String message) {
        // No details; the function is that of the current context.
        super(message);
    }
}
