/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.j. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.j (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class TimesBoldMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		left = -168;
		top = -218;
		right = 1000;
		// At 10 pt, drawText puts the baseline 10 × 935 / 1000 = 9.35 pt below the given top.
		bottom = 935;
		underlinePosition = -100;
		underlineThickness = 50;
		// One width per code from 32 to 255, which is 224 entries in rows of 16, so code c sits at
		// index c - 32: code 32 is index 0 (250), code 65 is index 33 (722).
		glyphWidths = new int[] {
			250, 333, 555, 500, 500, 1000, 833, 278, 333, 333, 500, 570, 250, 333, 250, 278,
			500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 333, 333, 570, 570, 570, 500,
			930, 722, 667, 722, 722, 667, 611, 778, 778, 389, 500, 778, 667, 944, 722, 778,
			611, 778, 722, 556, 667, 722, 722, 1000, 722, 722, 667, 333, 278, 333, 581, 500,
			333, 500, 556, 444, 556, 444, 333, 500, 556, 278, 333, 556, 278, 833, 556, 500,
			556, 556, 444, 389, 333, 556, 500, 722, 500, 500, 444, 394, 220, 394, 520, 350,
			500, 350, 333, 500, 500, 1000, 500, 500, 333, 1000, 556, 333, 1000, 350, 667, 350,
			350, 333, 333, 500, 500, 350, 500, 1000, 333, 1000, 389, 333, 722, 350, 444, 722,
			250, 333, 500, 500, 500, 500, 220, 500, 333, 747, 300, 500, 570, 333, 747, 333,
			400, 570, 300, 300, 333, 601, 540, 250, 333, 300, 330, 500, 750, 750, 750, 500,
			722, 722, 722, 722, 722, 722, 1000, 722, 667, 667, 667, 667, 389, 389, 389, 389,
			722, 722, 778, 778, 778, 778, 778, 570, 778, 722, 722, 722, 722, 722, 611, 556,
			500, 500, 500, 500, 500, 500, 722, 444, 444, 444, 444, 444, 278, 278, 278, 278,
			500, 556, 500, 500, 500, 500, 500, 570, 500, 556, 556, 556, 556, 500, 556, 500
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.j.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.j.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.j;
	}
}
