/*
 * Hands each thread its own DocumentBuilder, made lazily by XmlHelper.createDocumentBuilder.
 */
package fr.pcsoft.wdjava.xml;

final class DocumentBuilderThreadLocal extends ThreadLocal {
	@Override
	protected final Object initialValue() {
		return XmlHelper.createDocumentBuilder();
	}
}
