package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The HTTP functions' global settings: the certificate errors ignored for HTTPS (0: none; else all). */
public final class WDVariableHTTP {

    /**
     * There is one value for the whole app. HttpSender reads it on each send, so a change applies
     * to later requests.
     */
    private static final WDEntier4 ignoreErreur = new WDEntier4(0);

    private WDVariableHTTP() {
    }

    public static WDObjet getIgnoreErreur() {
        return ignoreErreur;
    }
}
