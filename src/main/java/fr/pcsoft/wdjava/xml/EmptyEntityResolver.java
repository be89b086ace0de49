package fr.pcsoft.wdjava.xml;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Résolveur d'entités retournant toujours un contenu vide.<br>
 *
 */
final class EmptyEntityResolver implements EntityResolver {
	@Override
	public final InputSource resolveEntity(/*String*/final String publicId, /*String*/final String systemId) {
 			return new InputSource(new StringReader(""));
	}
}
