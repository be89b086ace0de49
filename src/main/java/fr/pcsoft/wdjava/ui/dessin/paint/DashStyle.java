package fr.pcsoft.wdjava.ui.dessin.paint;

/** The dash pattern of a drawn line; NONE draws no line (the one set of dash styles for screen and PDF). */
public enum DashStyle {
    /**
     * NONE draws nothing, while SOLID draws an unbroken line.
     */
    NONE, SOLID, DASH, DASH_DOT, DASH_DOT_DOT, DASH_SHORT, DOT
}
