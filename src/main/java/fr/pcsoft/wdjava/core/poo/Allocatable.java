package fr.pcsoft.wdjava.core.poo;

/** A dynamic variable (object, array) that is made only when first needed. */
public interface Allocatable {

    /**
     * Tells whether allocate has already made the variable.
     */
    boolean isAlloue();

    void allocate();
}
