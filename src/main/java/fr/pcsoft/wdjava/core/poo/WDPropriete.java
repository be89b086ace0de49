package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** A property of a class: a value read and written through its procedures. */
public abstract class WDPropriete extends WDObjet {
}
