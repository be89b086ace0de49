package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.exception.WDException;

/** An error of the geolocation functions (no position, a badly written position, a map error). */
public class GeoException extends WDException {

    public GeoException(String message) {
        super(message);
    }

    /**
     * The details go with the message, for example the text that could not be read as a position.
     */
    public GeoException(String message, String details) {
        super(message, details);
    }
}
