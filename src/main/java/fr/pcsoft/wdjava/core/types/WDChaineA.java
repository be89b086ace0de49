/*
 * A text whose binary form is its characters encoded in a named character set, ISO-8859-1 when the
 * name is null or not given; the bytes are made anew on each call.
 */
package fr.pcsoft.wdjava.core.types;

import java.nio.charset.Charset;

/** An ANSI text: its bytes are in the given character set. */
public class WDChaineA extends WDChaine {

    private final String charset;

    public WDChaineA(String valeur) {
        this(valeur, "ISO-8859-1");
    }

    public WDChaineA(String valeur, String charset) {
        super(valeur);
        this.charset = charset == null ? "ISO-8859-1" : charset;
    }

    @Override
    public boolean isUnicode() {
        return false;
    }

    @Override
    public byte[] getDonneeBinaire() {
        return valeur.getBytes(Charset.forName(charset));
    }
}
