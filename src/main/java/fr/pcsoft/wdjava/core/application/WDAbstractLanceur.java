package fr.pcsoft.wdjava.core.application;

/**
 * The project's launcher (the generated nested class WDLanceur): init() initialises the project, run() opens its
 * first window. WDActivite creates it when the launcher activity starts and runs both on the runtime's thread.
 */
public abstract class WDAbstractLanceur {

    /**
     * Runs before run(), which opens the first window.
     */
    public abstract void init();

    public abstract void run();
}
