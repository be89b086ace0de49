package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/** A walk of a FOR EACH loop: testParcours moves to the next item, false when there is none. */
public interface IWDParcours {

    /**
     * Both advances and loads the loop variable, so it is called before each step.
     */
    boolean testParcours();

    WDObjet getVariableParcours();

    void finParcours();
}
