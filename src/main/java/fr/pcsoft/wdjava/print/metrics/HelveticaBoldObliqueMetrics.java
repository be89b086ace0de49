/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.h. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.h (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class HelveticaBoldObliqueMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		// Only left and right differ from HelveticaBoldMetrics; top, bottom, the underline values
		// and the whole width table match it entry for entry.
		left = -174;
		top = -228;
		right = 1114;
		bottom = 962;
		underlinePosition = -100;
		underlineThickness = 50;
		// Code c sits at index c - 32 across the 224 entries, so code 32 is index 0 (278) and code
		// 65 is index 33 (722).
		glyphWidths = new int[] {
			278, 333, 474, 556, 556, 889, 722, 238, 333, 333, 389, 584, 278, 333, 278, 278,
			556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 333, 333, 584, 584, 584, 611,
			975, 722, 722, 722, 722, 667, 611, 778, 722, 278, 556, 722, 611, 833, 722, 778,
			667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 333, 278, 333, 584, 556,
			333, 556, 611, 556, 611, 556, 333, 611, 611, 278, 278, 556, 278, 889, 611, 611,
			611, 611, 389, 556, 333, 611, 556, 778, 556, 556, 500, 389, 280, 389, 584, 350,
			556, 350, 278, 556, 500, 1000, 556, 556, 333, 1000, 667, 333, 1000, 350, 611, 350,
			350, 278, 278, 500, 500, 350, 556, 1000, 333, 1000, 556, 333, 944, 350, 500, 667,
			278, 333, 556, 556, 556, 556, 280, 556, 333, 737, 370, 556, 584, 333, 737, 333,
			400, 584, 333, 333, 333, 611, 556, 278, 333, 333, 365, 556, 834, 834, 834, 611,
			722, 722, 722, 722, 722, 722, 1000, 722, 667, 667, 667, 667, 278, 278, 278, 278,
			722, 722, 778, 778, 778, 778, 778, 584, 778, 722, 722, 722, 722, 667, 667, 611,
			556, 556, 556, 556, 556, 556, 889, 556, 556, 556, 556, 556, 278, 278, 278, 278,
			611, 611, 611, 611, 611, 611, 611, 584, 611, 611, 611, 611, 611, 556, 611, 556
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.h.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.h.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.h;
	}
}
