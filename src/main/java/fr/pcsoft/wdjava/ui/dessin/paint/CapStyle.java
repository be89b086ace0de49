package fr.pcsoft.wdjava.ui.dessin.paint;

/** The end of a drawn line (the one set of cap styles for screen and PDF). */
public enum CapStyle {
    /**
     * SQUARE extends the line by half its width past each end; BUTT stops exactly at the end.
     */
    SQUARE, BUTT, ROUND
}
