package fr.pcsoft.wdjava.database.hf;

/**
 * Marker for the classes that speak to a data source (facade, script writers, drivers); it has no members.
 */
public interface DatabaseDialect {
}
