package fr.pcsoft.wdjava.ui.champs;

/**
 * A list control as the list functions (a/ad) drive it: items added from "\r\n"-separated text, all removed,
 * the display shown again; isMemoire tells a list filled by code from one bound to a data file.
 */
public interface ListeElements {

    boolean isMemoire();

    boolean ajouterElements(String elements);

    void setSelectionParProgrammation(boolean parProgrammation);

    void supprimerTout();

    void listeAffiche(int indice);

    void listeAffiche(String element);
}
