package fr.pcsoft.wdjava.core;

/** Code called back when an asynchronous operation (a map's move, ...) has ended. */
public interface CallbackHandler {

    /**
     * Takes no arguments; the implementation carries whatever state it needs.
     */
    void executer();
}
