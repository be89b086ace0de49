/*
 * Releases all project resources when the project closes; the charset-change and low-memory
 * callbacks do nothing.
 */
package fr.pcsoft.wdjava.project;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class AppLifecycleListener implements EcouteurProjet {

    @Override
    public final void onCharsetChanged(String newCharset) {
        // no-op
    }

    @Override
    public final void onFermetureProjet() {
        ProjectResources.releaseAll();
    }

    @Override
    public final void onLowMemory() {
        // no-op
    }
}
