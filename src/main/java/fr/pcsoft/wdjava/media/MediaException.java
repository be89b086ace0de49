package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.exception.WDException;

/** An error of a media function (camera, gallery, media command): a message, its details and an error code. */
public class MediaException extends WDException {

    private final int code;

    public MediaException(String message) {
        // The cast picks the details constructor, so the code is 0.
        this(message, (String) null);
    }

    public MediaException(String message, int code) {
        super(message);
        this.code = code;
    }

    public MediaException(String message, String details) {
        super(message, details);
        // The code is 0 whenever only details are given.
        this.code = 0;
    }

    @Override
    public int getCode() {
        return code;
    }
}
