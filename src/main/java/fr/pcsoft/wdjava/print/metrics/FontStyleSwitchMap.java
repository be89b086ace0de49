package fr.pcsoft.wdjava.print.metrics;

/** Switch map of PdfFont: a font kind's ordinal to 1..3 bold, 4..6 bold italic, 7..9 italic, 0 plain. */
final class FontStyleSwitchMap {

    /**
     * Ordinal 3 (d) gives 4, the first bold italic code.
     */
    static final int[] ordinalMap = {0, 1, 7, 4, 0, 2, 8, 5, 0, 3, 9, 6, 0, 0};

    private FontStyleSwitchMap() {
    }
}
