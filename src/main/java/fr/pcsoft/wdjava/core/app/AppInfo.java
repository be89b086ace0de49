/*
 * Gives the running application's name, as the project singleton reports it.
 */
package fr.pcsoft.wdjava.core.app;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Facts about the running application. */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getName() {
        // getInstance makes a default project first if none exists yet.
        return WDProjet.getInstance().getNomApplication();
    }
}
