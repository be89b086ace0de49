package fr.pcsoft.wdjava.print.metrics;

/** Switch map of FontMetrics.select: a font kind's ordinal to its case (3..14 for a..l; Symbol and ZapfDingbats none). */
final class FontSelectSwitchMap {

    /**
     * Indexed by BaseFont.ordinal(): ordinal 4 (e) gives case 7.
     */
    static final int[] ordinalMap = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 0, 0};

    private FontSelectSwitchMap() {
    }
}
