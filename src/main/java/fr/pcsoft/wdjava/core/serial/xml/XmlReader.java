/*
 * Reads on the XML reader: a child value or reference, registered objects by id, and the
 * underlying node reader.
 */
package fr.pcsoft.wdjava.core.serial.xml;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Deserializer;
import fr.pcsoft.wdjava.xml.classic.XmlNodeReader;

public interface XmlReader extends Deserializer {
	public Object read(XmlNodeReader xml);
	public WDObjet getObject(String id);
	public XmlNodeReader getReader();

}
