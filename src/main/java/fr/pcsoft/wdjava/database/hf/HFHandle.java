package fr.pcsoft.wdjava.database.hf;

/**
 * A handle on an open data source, as a HandleProvider gives it.
 */
public interface HFHandle {
}
