package fr.pcsoft.wdjava.ui.dessin.paint;

/** The joint of two drawn segments (the one set of join styles for screen and PDF). */
public enum JoinStyle {
    /**
     * MITER draws a sharp corner, BEVEL cuts it flat, ROUND rounds it.
     */
    MITER, BEVEL, ROUND
}
