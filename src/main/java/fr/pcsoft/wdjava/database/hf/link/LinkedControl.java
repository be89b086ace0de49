package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A control bound to a field of a data file: it answers its value and takes one (a WDObjet control has both).
 */
public interface LinkedControl {

    /**
     * Read by screen-to-record copies. setValeur is called by record-to-screen copies.
     */
    WDObjet getValeur();

    void setValeur(WDObjet valeur);
}
