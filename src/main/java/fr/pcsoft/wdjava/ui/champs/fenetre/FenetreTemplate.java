package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;

/** A window as the window functions see it: its template, its closing and its copies between screen and data. */
public interface FenetreTemplate {

    /** The name of the window's template ("" without one). */
    String getNomGabarit();

    /**
     * Sets the value the window gives back, read through getValeurRenvoyee in WDFenetre; each call
     * replaces the previous one.
     */
    void setValeurRenvoyee(WDObjet valeur);

    /** Closes the window. */
    void ferme(boolean b1, boolean b2, Object parametre);

    /** Copies the bound data (one file's name, or "" for all) into the window's controls. */
    void sourceToScreen(String source);

    /** Copies the window's bound controls into their data (one file's name, or "" for all). */
    void screenToSource(String source);
}
