/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.i. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.i (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class TimesRomanMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		left = -168;
		top = -218;
		right = 1000;
		// At 10 pt, drawText puts the baseline 10 × 898 / 1000 = 8.98 pt below the given top.
		bottom = 898;
		underlinePosition = -100;
		underlineThickness = 50;
		// One width per code from 32 to 255, which is 224 entries in rows of 16, so code c sits at
		// index c - 32: code 32 is index 0 (250), code 65 is index 33 (722).
		glyphWidths = new int[] {
			250, 333, 408, 500, 500, 833, 778, 180, 333, 333, 500, 564, 250, 333, 250, 278,
			500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 278, 278, 564, 564, 564, 444,
			921, 722, 667, 667, 722, 611, 556, 722, 722, 333, 389, 722, 611, 889, 722, 722,
			556, 722, 667, 556, 611, 722, 722, 944, 722, 722, 611, 333, 278, 333, 469, 500,
			333, 444, 500, 444, 500, 444, 333, 500, 500, 278, 278, 500, 278, 778, 500, 500,
			500, 500, 333, 389, 278, 500, 500, 722, 500, 500, 444, 480, 200, 480, 541, 350,
			500, 350, 333, 500, 444, 1000, 500, 500, 333, 1000, 556, 333, 889, 350, 611, 350,
			350, 333, 333, 444, 444, 350, 500, 1000, 333, 980, 389, 333, 722, 350, 444, 722,
			250, 333, 500, 500, 500, 500, 200, 500, 333, 760, 276, 500, 564, 333, 760, 333,
			400, 564, 300, 300, 333, 510, 453, 250, 333, 300, 310, 500, 750, 750, 750, 444,
			722, 722, 722, 722, 722, 722, 889, 667, 611, 611, 611, 611, 333, 333, 333, 333,
			722, 722, 722, 722, 722, 722, 722, 564, 722, 722, 722, 722, 722, 722, 556, 500,
			444, 444, 444, 444, 444, 444, 667, 444, 444, 444, 444, 444, 278, 278, 278, 278,
			500, 500, 500, 500, 500, 500, 500, 564, 500, 500, 500, 500, 500, 500, 500, 500
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.i.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.i.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.i;
	}
}
