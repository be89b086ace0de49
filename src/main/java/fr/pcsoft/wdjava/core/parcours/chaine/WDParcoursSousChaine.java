package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * FOR EACH STRING: walks the parts of a text cut at a separator, one part a step, into the loop
 * variable; the optional subscript variable gets the part's 1-based position in the text and the
 * counter the step's number. An empty text has no part; an empty separator leaves the text whole.
 */
public final class WDParcoursSousChaine implements IWDParcours {

    private final WDObjet variable;
    private final WDObjet indice;
    private final WDObjet compteur;
    private final String texte;
    private final String separateur;
    private int position;
    private int nbPas;

    private WDParcoursSousChaine(WDObjet variable, WDObjet indice, WDObjet compteur, String texte, String separateur) {
        this.variable = variable;
        this.indice = indice;
        this.compteur = compteur;
        this.texte = texte;
        this.separateur = separateur;
        // -1 marks the end; an empty text starts ended, so the loop runs zero times.
        this.position = texte.isEmpty() ? -1 : 0;
    }

    /** Starts the walk of the source's text; the options (the walk's flags) do not change a forward walk. */
    public static IWDParcours pourTout(WDObjet variable, WDObjet indice, WDObjet compteur, WDObjet source,
            String separateur, int options) {
        // A null separator counts as empty: the whole text is one part.
        return new WDParcoursSousChaine(variable, indice, compteur, source.getString(),
                separateur == null ? "" : separateur);
    }

    @Override
    public boolean testParcours() {
        if (position < 0) {
            return false;
        }
        // -1 means no separator is left and the rest of the text is the last part.
        int fin = separateur.isEmpty() ? -1 : texte.indexOf(separateur, position);
        String partie = fin < 0 ? texte.substring(position) : texte.substring(position, fin);
        variable.setValeur(partie);
        nbPas++;
        if (indice != null) {
            // "a;bb;c" with ";" gives parts "a", "bb", "c" at positions 1, 3 and 6.
            indice.setValeur(position + 1);
        }
        if (compteur != null) {
            compteur.setValeur(nbPas);
        }
        // A trailing separator leaves one more empty part: "a;" gives "a" and then "".
        position = fin < 0 ? -1 : fin + separateur.length();
        return true;
    }

    @Override
    public WDObjet getVariableParcours() {
        return variable;
    }

    @Override
    public void finParcours() {
        // Later testParcours calls return false, even with text left.
        position = -1;
    }
}
