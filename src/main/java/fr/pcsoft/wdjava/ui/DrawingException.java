package fr.pcsoft.wdjava.ui;

/** An error while drawing or saving a drawing (an image control's picture). */
public class DrawingException extends UIException {

    /**
     * Details default to null, which getDetails turns into an empty text.
     */
    public DrawingException(String message) {
        super(message);
    }

    public DrawingException(String message, String details) {
        super(message, details);
    }
}
