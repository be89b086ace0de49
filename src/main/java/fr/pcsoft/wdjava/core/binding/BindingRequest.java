package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/** A request for a bound value, answered by a binding's evaluate; EMPTY_VALUE when the binding has none. */
public abstract class BindingRequest {

    /** The answer of a binding that holds no value for the request. */
    public static final WDObjet EMPTY_VALUE = WDObjet.NULL;
}
