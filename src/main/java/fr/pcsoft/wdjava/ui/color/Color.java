package fr.pcsoft.wdjava.ui.color;

/** A colour as the printing layer passes it: an Android ARGB value. */
public final class Color {

    /**
     * 0xFF000000 is alpha 0xFF (opaque) with red, green and blue all 0. One shared instance is
     * returned.
     */
    private static final Color DEFAUT = new Color(0xFF000000);

    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    /** Opaque black, the default colour of text and lines. */
    public static Color getDefault() {
        return DEFAUT;
    }

    public int getARGB() {
        return argb;
    }
}
