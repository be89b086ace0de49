package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * A node of a query's tree: the WHERE clause.
 */
public class WDDescRequeteWDR$Where extends WDDescRequeteWDR$Element {
}
