package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;

/** Base of the named elements of the user interface: windows and controls. */
public abstract class UiElement extends WDObjet implements UiComponent {

    /**
     * Starts empty, so getName gives "" rather than null until setNom sets another value.
     */
    protected String nom = "";

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getName() {
        return nom;
    }

    /**
     * This is the runtime class's simple name, so it follows subclass renames. An anonymous
     * subclass gives an empty name.
     */
    public String getNomType() {
        return getClass().getSimpleName();
    }

    /**
     * Subclasses answer true for their own kind. The base answers false to all three.
     */
    public boolean isFenetre() {
        return false;
    }

    public boolean isChamp() {
        return false;
    }

    public boolean isColonne() {
        return false;
    }

    /** The window that holds this element (itself for a window). */
    public UiElement getFenetreMere() {
        return null;
    }

    /** Runs the code of the event numbered {@code code}; an element without that event does nothing. */
    public void appelPCode(int code) {
    }
}
