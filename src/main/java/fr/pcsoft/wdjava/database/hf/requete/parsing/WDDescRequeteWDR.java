package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.Query;

/**
 * A query of the project (generated class): its SQL text with parameters written {Name#i}, its files, and its
 * tree. It runs its text as given, each {Name#i} becoming a bound parameter that takes the i-th value.
 */
public abstract class WDDescRequeteWDR {

    /**
     * A word name and a decimal index: "{Ville#1}" takes valeurs[1].
     */
    private static final Pattern PARAMETRE = Pattern.compile("\\{(\\w+)#(\\d+)\\}");

    public WDDescRequeteWDR() {
    }

    /** The SQL text. */
    public abstract String getTexteSQL();

    /** The name of file i. */
    public abstract String getNomFichier(int i);

    /** The alias of file i. */
    public abstract String getAliasFichier(int i);

    public abstract String getNomLogique();

    public abstract WDDescRequeteWDR$Requete initArbre();

    /** Runs the query with its parameters' values (by their index); answers the number of records changed. */
    public int executer(WDObjet... valeurs) {
        Matcher m = PARAMETRE.matcher(getTexteSQL());
        StringBuffer sql = new StringBuffer();
        List<Object> args = new ArrayList<Object>();
        while (m.find()) {
            // Only the index is used, not the name. The same index written twice binds its value
            // twice.
            int i = Integer.parseInt(m.group(2));
            // An index past the values, or a null value, binds NULL. For example, {P#3} with two
            // values binds NULL.
            args.add(i < valeurs.length && valeurs[i] != null ? valeurs[i].getString() : null);
            // "?" holds no $ or \, so it needs no quoting for appendReplacement.
            m.appendReplacement(sql, "?");
        }
        // Keeps the text after the last parameter.
        m.appendTail(sql);
        return new Query(sql.toString()).executer(args.toArray());
    }
}
