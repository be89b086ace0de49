package fr.pcsoft.wdjava.ui.color;

/**
 * Colour helpers: the parts of an Android ARGB colour, and the conversion of a WL colour (0xBBGGRR, negative
 * for "none") to Android's ARGB.
 */
public final class ColorUtils {

    /** The WL colour that stands for "no colour" (transparent). */
    public static final int TRANSPARENT = -1;

    private ColorUtils() {
    }

    public static int getAlpha(int argb) {
        // The unsigned shift keeps alpha in 0..255. With >>, 0xFF000000 would give -1.
        return argb >>> 24;
    }

    public static int getRed(int argb) {
        return (argb >> 16) & 0xFF;
    }

    public static int getGreen(int argb) {
        return (argb >> 8) & 0xFF;
    }

    public static int getBlue(int argb) {
        return argb & 0xFF;
    }

    /** Android ARGB of a WL colour 0xBBGGRR (opaque); a negative WL colour is transparent. */
    public static int versAndroid(int couleurWL) {
        // Any negative value, not only TRANSPARENT, gives 0: fully transparent.
        if (couleurWL < 0) {
            return 0;
        }
        // The red and blue bytes swap places and green stays. For example, WL 0x0000FF (red) gives
        // 0xFFFF0000.
        return 0xFF000000 | ((couleurWL & 0xFF) << 16) | (couleurWL & 0xFF00) | ((couleurWL >> 16) & 0xFF);
    }
}
