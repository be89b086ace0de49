package fr.pcsoft.wdjava.project;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.font.FontCache;

/** The resources the project holds while it runs (its resolved fonts), released when the project closes. */
public final class ProjectResources {

    private ProjectResources() {
    }

    /** Has the project release its resources when it closes. */
    public static void surveiller(WDProjet projet) {
        // Each call registers another listener, so calling twice adds two.
        projet.ajouterEcouteurProjet(new AppLifecycleListener());
    }

    static void releaseAll() {
        // Locks the cache object itself, which excludes any code synchronized on it.
        synchronized (FontCache.cache) {
            FontCache.cache.clear();
        }
    }
}
