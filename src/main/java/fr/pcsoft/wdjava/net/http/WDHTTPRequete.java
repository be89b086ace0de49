package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An [httpRequête] value: URL, Méthode (GET by default), Contenu, ContentType, Entête (header lines "Name: value"
 * sent with the request), IgnoreErreur (certificate errors ignored for HTTPS when not 0), DuréeNonRéponse (ms). Its members are read and set by name.
 */
public class WDHTTPRequete extends WDObjet {

    /**
     * These fields are package-private because HttpSender reads them directly.
     */
    final WDChaine url = new WDChaine();
    final WDChaine methode = new WDChaine("GET");
    final WDChaine contenu = new WDChaine();
    final WDChaine contentType = new WDChaine();
    final WDChaine entete = new WDChaine();
    final WDEntier4 ignoreErreur = new WDEntier4(0);
    /**
     * The default limit is 20000 ms, for connecting and for each read.
     */
    final WDEntier4 dureeNonReponse = new WDEntier4(20000);

    @Override
    public WDObjet getMembre(String nom) {
        // Names are matched without case, with or without accents: Methode and Méthode both reach
        // the same member; unknown names give null.
        switch (nom.toLowerCase(java.util.Locale.ROOT)) {
            case "url":
                return url;
            case "methode":
            case "méthode":
                return methode;
            case "contenu":
                return contenu;
            case "contenttype":
                return contentType;
            case "entete":
            case "entête":
                return entete;
            case "ignoreerreur":
                return ignoreErreur;
            case "dureenonreponse":
            case "duréenonréponse":
                return dureeNonReponse;
            default:
                return null;
        }
    }

    @Override
    public String getString() {
        // As text, a request is its URL.
        return url.getString();
    }
}
