package fr.pcsoft.wdjava.database.hf;

/**
 * A link to a database that a context owner keeps.
 */
public interface DatabaseLink {
}
