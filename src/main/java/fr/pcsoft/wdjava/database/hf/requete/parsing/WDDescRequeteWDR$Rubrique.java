package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * A node of a query's tree: a field, with the name and alias of its file.
 */
public class WDDescRequeteWDR$Rubrique extends WDDescRequeteWDR$Element {

    /**
     * The file's name and alias, kept apart from the field's own nom and alias.
     */
    private String nomFichier;
    private String aliasFichier;

    public void setNomFichier(String nomFichier) {
        this.nomFichier = nomFichier;
    }

    public void setAliasFichier(String aliasFichier) {
        this.aliasFichier = aliasFichier;
    }
}
