package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.exception.WDException;

/** An error of the print functions, reported by support/PrintApi. */
public class PrintException extends WDException {

    /**
     * Callers here pass the rejected value (name, zone number, text) as the message.
     */
    public PrintException(String message) {
        super(message);
    }

    /** The value a function answers after this error: false. */
    public boolean getResult() {
        return false;
    }
}
