package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A simple value (text, number, boolean, date): it holds its content itself. */
public abstract class WDValue extends WDObjet {

    @Override
    public String getString() {
        // Values without text of their own read as empty.
        return "";
    }
}
