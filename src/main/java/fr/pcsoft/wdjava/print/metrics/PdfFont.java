/*
 * Describes one text font for PDF output: a GlyphFont chosen by FontMetrics.select, style bits, a
 * point size and a width. The private constructor derives bold (1) and italic (2) from the metrics
 * kind, and the package constructor adds underline (4) and strikeout (8). The measuring methods
 * multiply metric values by the point size and divide by 1000. Equality and hashing use only the
 * metrics font name without case.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.font.FontSpec;

public final class PdfFont implements FontSpec {

    static final String[] labels = { decode(stringToChars("")),
            decode(stringToChars("")) };

    /**
     * Bits are read back by isBold, isItalic, isUnderline and isStrikeThrough.
     */
    protected int flags = 0;
    protected int fontSize = 12;
    double width = 0;

    GlyphFont metrics;

    private PdfFont(GlyphFont glyph) {
        super();
        metrics = glyph;
        if (metrics instanceof FontMetrics) {
            // Cases 1 to 3 set bold only; cases 4 to 6 set bold and fall through to set italic;
            // cases 7 to 9 set italic only; any other case sets nothing. A glyph that is not a
            // FontMetrics, null included, leaves flags at 0.
            switch (FontStyleSwitchMap.ordinalMap[((FontMetrics) metrics).getKind().ordinal()]) {
            case 1:
            case 2:
            case 3:
                flags |= 1;
                return;
            case 4:
            case 5:
            case 6:
                flags |= 1;
            case 7:
            case 8:
            case 9:
                flags |= 2;
            default:
                return;
            }
        }
    }

    PdfFont(String family, float size, boolean bold, boolean italic, boolean underline, boolean strikeout, int width) {
        // Bold and italic reach the flags only through the kind select returns, and BaseFont.e is
        // used when the family name is not recognized. The size is truncated, so 10.8 gives 10.
        this(FontMetrics.select(family, bold, italic, BaseFont.e));
        if (underline) {
            flags |= 4;
        }
        if (strikeout) {
            flags |= 8;
        }
        this.fontSize = (int) size;
        this.width = width;
    }

    static String trimLeadingSpace(String source, boolean keep) {
        // Drops exactly one leading space when keep is false: " ab" gives "ab", "  ab" gives "
        // ab", and "" is returned as is.
        return !keep && source.length() > 0 && source.charAt(0) == ' ' ? source.substring(1) : source;
    }

    /**
     * In-place XOR with keys 83, 1, 14, 21, 97 by position modulo 5, then interned.
     */
    private static String decode(char[] array) {
        int size = array.length;
        for (int i = 0; size > i; ++i) {
            char ch = array[i];
            int key;
            switch(i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 97;
                    break;
            }
            array[i] = (char) (key ^ ch);
        }
        return new String(array).intern();
    }

    private static char[] stringToChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            // A one-char input is XORed with 'a' (97) here and again with 83 in decode.
            chars[0] = (char) (chars[0] ^ 'a');
        }
        return chars;
    }

    public final double getBaseline() {
        // Example with size 12, underlinePosition -100 and underlineThickness 50: 12 * -100 /
        // -1000 = 1.2, ascent 0.6, half of it 0.3, so 1.5.
        return (float) fontSize * metrics.underlinePosition / -1000.F + (double) getAscent() / 2d;
    }

    public final double getAscent() {
        // Scaled from underlineThickness, so a thickness of 50 at size 12 gives 0.6.
        return (float) fontSize * metrics.underlineThickness / 1000.F;
    }

    public final double getRange() {
        // Equals fontSize * (getBottom() - getTop()) / 1000, apart from rounding, since both terms
        // use the same factor.
        return getMaxWidth() - getMinWidth();
    }

    public final double getMaxWidth() {
        return (float) fontSize * metrics.getBottom() / 1000.0;
    }

    public final double getMinWidth() {
        return (float) fontSize * metrics.getTop() / 1000.0;
    }

    public final double measureText(String source) {
        // Sums raw char widths, then scales once by fontSize / 1000: three chars of width 600 at
        // size 10 give 1800 * 10 / 1000 = 18. The result is 0 for text StringUtils.isEmpty
        // rejects, and for any text when the metrics are not a FontMetrics.
        double width = 0;
        if (!StringUtils.isEmpty(source)) {
            final boolean isSpec = metrics instanceof FontMetrics;
            final int size = source.length();
            char tempChar;
            for (int j = 0; j < size; j++) {
                tempChar = source.charAt(j);
                if (isSpec) {
                    // glyph widths are expressed in 1/1000 of the font size
                    width += metrics.getCharWidth(tempChar);
                }
            }
            width = (float) fontSize * width / 1000.F;
        }
        return width;
    }

    @Override
    public final int getSize() {
        return fontSize;
    }

    @Override
    public final boolean isBold() {
        return (flags & 1) == 1;
    }

    @Override
    public final boolean isItalic() {
        return (flags & 2) == 2;
    }

    @Override
    public final boolean isUnderline() {
        return (flags & 4) == 4;
    }

    @Override
    public final boolean isStrikeThrough() {
        return (flags & 8) == 8;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int getStyleFlags() {
        return flags;
    }

    @Override
    public final String getFamily() {
        return metrics.getFontName();
    }

    @Override
    public final String toString() {
        return new StringBuilder(labels[0]).append(metrics.getFontName())
                .append("").toString();
    }

    @Override
    public final boolean equals(Object o) {
        // Size, flags and width play no part; hashCode lowercases the same name to stay in step.
        return o != null && o instanceof PdfFont ?
                metrics.getFontName().equalsIgnoreCase(((PdfFont) o).metrics.getFontName()) : false;
    }

    @Override
    public final int hashCode() {
        return metrics.getFontName().toLowerCase().hashCode();
    }
}
