/*
 * Exception that passes its message unchanged to WDException.
 */
package fr.pcsoft.wdjava.message;

import fr.pcsoft.wdjava.core.exception.WDException;

public final class MessageException extends WDException
{
        public MessageException(String message)
        {
                super(message);
        }
}
