/*
 * Reads a Deserializable can make on the JSON reader: array length, and element or key reads into
 * a WDObjet.
 */
package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.Deserializer;

public interface JsonReader extends Deserializer {
	public int size();
	public void readAt(int index, WDObjet destObjet);
	public void readKey(String name, WDObjet destObjet);

}
