package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** Reads a query's text for a data source. */
public interface QueryParser {
}
