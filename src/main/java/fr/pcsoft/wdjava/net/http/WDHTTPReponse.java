/*
 * Holds the four parts of an HTTP answer as runtime values and hands them out by member name.
 * Names match without regard to case, with or without accents, so "CodeEtat" and "codeÉtat" give
 * the same member. An unknown name gives null. The value's text is the body.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An [httpRéponse] value: CodeEtat (0 when no answer came), DescriptionCodeEtat, Entête (the header lines),
 * Contenu (the body, as text in the answer's charset).
 */
public class WDHTTPReponse extends WDObjet {

    private final WDEntier4 codeEtat;
    private final WDChaine description;
    private final WDChaine entete;
    private final WDChaine contenu;

    /** An empty answer (the request failed). */
    public WDHTTPReponse() {
        // Every part is zero or empty, so reading a failed answer gives CodeEtat 0 and blank texts
        // instead of null.
        this(0, "", "", "");
    }

    public WDHTTPReponse(int codeEtat, String description, String entete, String contenu) {
        this.codeEtat = new WDEntier4(codeEtat);
        this.description = new WDChaine(description);
        this.entete = new WDChaine(entete);
        this.contenu = new WDChaine(contenu);
    }

    @Override
    public WDObjet getMembre(String nom) {
        switch (nom.toLowerCase(java.util.Locale.ROOT)) {
            case "codeetat":
            case "codeétat":
                return codeEtat;
            case "descriptioncodeetat":
            case "descriptioncodeétat":
                return description;
            case "entete":
            case "entête":
                return entete;
            case "contenu":
                return contenu;
            default:
                return null;
        }
    }

    @Override
    public String getString() {
        return contenu.getString();
    }
}
