/*
 * Callback contract that lets an object fill itself from either a JSON or an XML reader.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.xml.XmlReader;

public interface Deserializable {
    public void deserialize(JsonReader reader);
    public void deserialize(XmlReader reader);
}
