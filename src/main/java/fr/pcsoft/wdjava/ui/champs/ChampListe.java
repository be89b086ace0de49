package fr.pcsoft.wdjava.ui.champs;

/** A list control as the paged lists drive it (also called ListField): it shows its rows and runs its events. */
public interface ChampListe extends ChampSelectable {

    /** Shows the rows again from the first (mode 1) or from the current one. */
    void listeAffiche(int mode);

    /** Selects row n (1-based); answers it, 0 when there is none. */
    int getPosition(int n);

    /**
     * Runs the control's event with that code, as the paged lists ask for it.
     */
    void appelPCode(int code);
}
