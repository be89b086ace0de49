package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import java.io.IOException;
import java.io.InputStream;

/** Opens a resource that ships with the application (its assets) by its path. */
public final class StreamFactory {

    private StreamFactory() {
    }

    /** The resource's stream, or null when the application holds no resource by that path. */
    public static InputStream getStream(String chemin) {
        if (chemin == null || chemin.isEmpty()) {
            return null;
        }
        try {
            // Assets are named relative to their root, so a leading slash is dropped: "/img/a.png"
            // opens "img/a.png".
            return WDAppManager.getContext().getAssets().open(chemin.startsWith("/") ? chemin.substring(1) : chemin);
        } catch (IOException e) {
            return null;
        }
    }
}
