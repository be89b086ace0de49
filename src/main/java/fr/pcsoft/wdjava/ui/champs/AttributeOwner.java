package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.UiElement;

/** A control made of attributes (a repeat zone): its first attribute reaches the others. */
public interface AttributeOwner {

    /**
     * The attribute through which the owner's other attributes are reached.
     */
    UiElement getPremierAttribut();
}
