package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * A node of a query's tree: an expression (its operator's code and symbol, its text) over its elements.
 */
public class WDDescRequeteWDR$Expression extends WDDescRequeteWDR$Element {

    /**
     * The operator's code, symbol and text are fixed at creation.
     */
    private final int operateur;
    private final String symbole;
    private final String texte;

    public WDDescRequeteWDR$Expression(int operateur, String symbole, String texte) {
        this.operateur = operateur;
        this.symbole = symbole;
        this.texte = texte;
    }
}
