/*
 * Entry point that parses a source value and drives a Deserializable to fill itself.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

public interface Deserializer {
	public void deserialize(WDObjet source, Deserializable deserialiser);

}
