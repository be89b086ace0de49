package fr.pcsoft.wdjava.print;

/** A print error with a title and a message, thrown by the PDF writer. */
public class PrintError extends RuntimeException {

    private final String title;

    /**
     * The title is kept apart from the message, which getMessage() returns.
     */
    public PrintError(String title, String message) {
        super(message);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
