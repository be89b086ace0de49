package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * The root of a query's tree: its kind (5: DELETE) and its clauses (files, WHERE).
 */
public class WDDescRequeteWDR$Requete extends WDDescRequeteWDR$Element {

    private final int type;

    public WDDescRequeteWDR$Requete(int type) {
        this.type = type;
    }

    /**
     * Clauses are kept among the elements, in the order added.
     */
    public void ajouterClause(Object clause) {
        ajouterElement(clause);
    }
}
