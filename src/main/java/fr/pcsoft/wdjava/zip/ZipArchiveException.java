/*
 * A WDException subclass that pairs a message with an integer code, which getCode returns
 * unchanged.
 */
package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.core.exception.WDException;

public final class ZipArchiveException extends WDException {
    private int code=0;

    public ZipArchiveException(String message,int code)  {
        super(message);
        this.code=code;
    }

    /**
     * Reports the code given to the constructor.
     */
    @Override
    public final int getCode() {
        return code;
    }
}
