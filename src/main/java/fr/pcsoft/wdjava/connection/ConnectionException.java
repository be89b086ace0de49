/*
 * Unchecked connection error carrying a message and, optionally, a separate user message, both
 * passed to WDException.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.exception.WDException;

public final class ConnectionException extends WDException
{
	public ConnectionException(String arMessage)
	{
		super(arMessage);
	}
	
	public ConnectionException( String arMessage, 
			 					String arMessageUser)
	{
		 super(arMessage,arMessageUser);
	}
}
