/*
 * Final exception for deserialization failures, carrying a message and optional details up to
 * WDException.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.exception.WDException;

public final class SerialException extends WDException {

	public SerialException(String message) {
		super(message);
	}

	public SerialException(String message, String details) {
		super(message, details);
	}
}
