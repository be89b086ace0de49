package fr.pcsoft.wdjava.core.types;

/** A text written in the code as optional: it joins like any text. */
public class WDChaineOptionnelle extends WDChaine {

    /**
     * This adds no behaviour; only the type marks the text as optional.
     */
    public WDChaineOptionnelle(String valeur) {
        super(valeur);
    }
}
