/*
 * A plain text that differs from its parent only by reporting type code 16.
 */
package fr.pcsoft.wdjava.core.types;

/** A Unicode text. */
public class WDChaineU extends WDChaine {

    public WDChaineU() {
        super();
    }

    public WDChaineU(String valeur) {
        super(valeur);
    }

    @Override
    public int getTypeVar() {
        return 16;
    }
}
