package fr.pcsoft.wdjava.ui.champs.fenetre;

/** How a window opens. */
public enum WindowOpenMode {
    /**
     * The one mode there is, so every opening goes the same way.
     */
    DEFAULT
}
