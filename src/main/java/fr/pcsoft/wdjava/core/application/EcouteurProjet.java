package fr.pcsoft.wdjava.core.application;

/** Listener of the project's life: low memory, charset change, closing (registered with WDProjet.ajouterEcouteurProjet). */
public interface EcouteurProjet {

    /**
     * Listeners are called one after another, in registration order, on the thread that notifies.
     */
    void onLowMemory();

    void onCharsetChanged(String charset);

    void onFermetureProjet();
}
