package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.exception.WDException;

/** An error of the user interface (a picture that cannot be loaded or saved...), with optional details. */
public class UIException extends WDException {

    private final String details;

    public UIException(String message) {
        this(message, null);
    }

    public UIException(String message, String details) {
        super(message);
        this.details = details;
    }

    /**
     * Never null: an exception built without details gives an empty text.
     */
    public String getDetails() {
        return details != null ? details : "";
    }
}
