package fr.pcsoft.wdjava.print.metrics;

/**
 * Switch maps of StrokeCommand, by ordinal: cap (SQUARE, BUTT, ROUND) to 3, 1, 2; dash (NONE, SOLID, DASH, DASH_DOT,
 * DASH_DOT_DOT, DASH_SHORT, DOT) to its pattern case; join (MITER, BEVEL, ROUND) to 1, 3, 2.
 */
final class StrokeStyleMaps {

    /**
     * These arrays are indexed by enum ordinal. Reordering the enum constants means reordering
     * these arrays to match.
     */
    static final int[] capIndex = {3, 1, 2};
    static final int[] dashIndex = {1, 1, 2, 3, 4, 2, 3};
    static final int[] joinIndex = {1, 3, 2};

    private StrokeStyleMaps() {
    }
}
