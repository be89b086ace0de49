package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * A node of a query's tree: a parametre.
 */
public class WDDescRequeteWDR$Parametre extends WDDescRequeteWDR$Element {
}
