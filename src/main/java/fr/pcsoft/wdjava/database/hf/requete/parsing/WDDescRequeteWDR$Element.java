package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a query's tree (file, field, parameter, expression, clause): a name, an alias and its elements.
 */
public class WDDescRequeteWDR$Element {

    protected String nom;
    protected String alias;
    /**
     * The children in the order added, of any node type.
     */
    protected final List<Object> elements = new ArrayList<Object>();

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void ajouterElement(Object element) {
        elements.add(element);
    }
}
