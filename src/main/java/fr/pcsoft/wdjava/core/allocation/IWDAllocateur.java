package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/** Makes the elements of an array (or a member) of a structure or class type. */
public interface IWDAllocateur {

    WDObjet creerInstance();

    Class getClasseWD();

    /** The language's type code of what it makes (36: a structure). */
    int getTypeWL();

    boolean isDynamique();
}
