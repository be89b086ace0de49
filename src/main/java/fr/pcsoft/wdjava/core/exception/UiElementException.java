package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UiElement;

/** An element of the interface that cannot take the operation asked for; the message is its name. */
public class UiElementException extends WDException {

    public UiElementException(UiElement element) {
        // The name becomes the message; the element itself is not kept.
        super(element.getName());
    }
}
