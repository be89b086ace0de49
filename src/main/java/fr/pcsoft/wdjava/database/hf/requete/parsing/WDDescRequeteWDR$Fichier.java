package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * A node of a query's tree: a fichier.
 */
public class WDDescRequeteWDR$Fichier extends WDDescRequeteWDR$Element {
}
