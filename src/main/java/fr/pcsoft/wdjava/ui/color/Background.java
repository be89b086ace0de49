package fr.pcsoft.wdjava.ui.color;

/** A background colour laid under a picture that has transparent parts (when it is saved as JPEG). */
public final class Background {

    private final int couleur;

    public Background(int couleur) {
        // couleur is an Android ARGB int, for example 0xFFFFFFFF for opaque white.
        this.couleur = couleur;
    }

    public int getColor() {
        return couleur;
    }
}
