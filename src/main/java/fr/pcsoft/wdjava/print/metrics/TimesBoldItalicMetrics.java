/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.l. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.l (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class TimesBoldItalicMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		left = -200;
		top = -218;
		right = 996;
		// At 10 pt, drawText puts the baseline 10 × 921 / 1000 = 9.21 pt below the given top.
		bottom = 921;
		underlinePosition = -100;
		underlineThickness = 50;
		// One width per code from 32 to 255, which is 224 entries in rows of 16, so code c sits at
		// index c - 32: code 32 is index 0 (250), code 65 is index 33 (667).
		glyphWidths = new int[] {
			250, 389, 555, 500, 500, 833, 778, 278, 333, 333, 500, 570, 250, 333, 250, 278,
			500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 333, 333, 570, 570, 570, 500,
			832, 667, 667, 667, 722, 667, 667, 722, 778, 389, 500, 667, 611, 889, 722, 722,
			611, 722, 667, 556, 611, 722, 667, 889, 667, 611, 611, 333, 278, 333, 570, 500,
			333, 500, 500, 444, 500, 444, 333, 500, 556, 278, 278, 500, 278, 778, 556, 500,
			500, 500, 389, 389, 278, 556, 444, 667, 500, 444, 389, 348, 220, 348, 570, 350,
			500, 350, 333, 500, 500, 1000, 500, 500, 333, 1000, 556, 333, 944, 350, 611, 350,
			350, 333, 333, 500, 500, 350, 500, 1000, 333, 1000, 389, 333, 722, 350, 389, 611,
			250, 389, 500, 500, 500, 500, 220, 500, 333, 747, 266, 500, 606, 333, 747, 333,
			400, 570, 300, 300, 333, 532, 500, 250, 333, 300, 300, 500, 750, 750, 750, 500,
			667, 667, 667, 667, 667, 667, 944, 667, 667, 667, 667, 667, 389, 389, 389, 389,
			722, 722, 722, 722, 722, 722, 722, 570, 722, 722, 722, 722, 722, 611, 611, 500,
			500, 500, 500, 500, 500, 500, 722, 444, 444, 444, 444, 444, 278, 278, 278, 278,
			500, 556, 500, 500, 500, 500, 500, 570, 500, 556, 556, 556, 556, 444, 500, 444
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.l.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.l.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.l;
	}
}
