package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exception.WDException;

/**
 * Classe encapsulant une exception de traitement du XML.
 */
public final class XmlException extends WDException {
	public XmlException(/*String*/final String message1) {
		super(message1);
	}
	public XmlException(/*String*/final String message1, /*String*/final String message2) {
		super(message1, message2);
	}
}
