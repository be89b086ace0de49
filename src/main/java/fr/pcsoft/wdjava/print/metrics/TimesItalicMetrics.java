/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.k. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.k (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class TimesItalicMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		left = -169;
		top = -217;
		right = 1010;
		// At 10 pt, drawText puts the baseline 10 × 883 / 1000 = 8.83 pt below the given top.
		bottom = 883;
		underlinePosition = -100;
		underlineThickness = 50;
		// One width per code from 32 to 255, which is 224 entries in rows of 16, so code c sits at
		// index c - 32: code 32 is index 0 (250), code 65 is index 33 (611).
		glyphWidths = new int[] {
			250, 333, 420, 500, 500, 833, 778, 214, 333, 333, 500, 675, 250, 333, 250, 278,
			500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 333, 333, 675, 675, 675, 500,
			920, 611, 611, 667, 722, 611, 611, 722, 722, 333, 444, 667, 556, 833, 667, 722,
			611, 722, 611, 500, 556, 722, 611, 833, 611, 556, 556, 389, 278, 389, 422, 500,
			333, 500, 500, 444, 500, 444, 278, 500, 500, 278, 278, 444, 278, 722, 500, 500,
			500, 500, 389, 389, 278, 500, 444, 667, 444, 444, 389, 400, 275, 400, 541, 350,
			500, 350, 333, 500, 556, 889, 500, 500, 333, 1000, 500, 333, 944, 350, 556, 350,
			350, 333, 333, 556, 556, 350, 500, 889, 333, 980, 389, 333, 667, 350, 389, 556,
			250, 389, 500, 500, 500, 500, 275, 500, 333, 760, 276, 500, 675, 333, 760, 333,
			400, 675, 300, 300, 333, 514, 523, 250, 333, 300, 310, 500, 750, 750, 750, 500,
			611, 611, 611, 611, 611, 611, 889, 667, 611, 611, 611, 611, 333, 333, 333, 333,
			722, 667, 722, 722, 722, 722, 722, 675, 722, 722, 722, 722, 722, 556, 611, 500,
			500, 500, 500, 500, 500, 500, 667, 444, 444, 444, 444, 444, 278, 278, 278, 278,
			500, 500, 500, 500, 500, 500, 500, 675, 500, 500, 500, 500, 500, 444, 500, 444
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.k.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.k.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.k;
	}
}
