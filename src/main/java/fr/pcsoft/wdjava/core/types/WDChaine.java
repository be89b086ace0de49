/*
 * Holds a text that is never null, since null reads as "". Made from bytes, it decodes them as
 * ISO-8859-1, one character per byte, and keeps the bytes, which getDonneeBinaire then returns as
 * they came.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/** A text; made from bytes, it is a binary buffer that gives back those bytes. */
public class WDChaine extends WDValue {

    protected String valeur;
    private byte[] binaire;

    public WDChaine() {
        this("");
    }

    public WDChaine(String valeur) {
        this.valeur = valeur == null ? "" : valeur;
    }

    public WDChaine(byte[] donnees) {
        this(new String(donnees, StandardCharsets.ISO_8859_1));
        binaire = donnees;
    }

    public WDChaine(WDObjet valeur) {
        this(valeur.getString());
    }

    @Override
    public boolean isMemoBinaire() {
        return binaire != null;
    }

    @Override
    public byte[] getDonneeBinaire() {
        // Without bytes of its own, it gives the parent's binary form of the text.
        return binaire != null ? binaire : super.getDonneeBinaire();
    }

    @Override
    public boolean isChaine() {
        return true;
    }

    @Override
    public String getString() {
        return valeur;
    }

    @Override
    public void setValeur(WDObjet o) {
        valeur = o.getString();
        // Drops the bytes, so the binary content no longer gives back the text that was replaced.
        binaire = null;
    }

    @Override
    public void setValeur(String s) {
        valeur = s == null ? "" : s;
        binaire = null;
    }
}
