/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.g. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.g (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class HelveticaObliqueMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		// Only left (-170 against -166) and right (1116 against 1000) differ from
		// HelveticaMetrics; the other values and the width table are the same.
		left = -170;
		top = -225;
		right = 1116;
		bottom = 931;
		underlinePosition = -100;
		underlineThickness = 50;
		// Code c sits at index c - 32, so code 32 is index 0 (278) and code 65 is index 33 (667).
		glyphWidths = new int[] {
			278, 278, 355, 556, 556, 889, 667, 191, 333, 333, 389, 584, 278, 333, 278, 278,
			556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 278, 278, 584, 584, 584, 556,
			1015, 667, 667, 722, 722, 667, 611, 778, 722, 278, 500, 667, 556, 833, 722, 778,
			667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 278, 278, 278, 469, 556,
			333, 556, 556, 500, 556, 556, 278, 556, 556, 222, 222, 500, 222, 833, 556, 556,
			556, 556, 333, 500, 278, 556, 500, 722, 500, 500, 500, 334, 260, 334, 584, 350,
			556, 350, 222, 556, 333, 1000, 556, 556, 333, 1000, 667, 333, 1000, 350, 611, 350,
			350, 222, 222, 333, 333, 350, 556, 1000, 333, 1000, 500, 333, 944, 350, 500, 667,
			278, 333, 556, 556, 556, 556, 260, 556, 333, 737, 370, 556, 584, 333, 737, 333,
			400, 584, 333, 333, 333, 578, 537, 278, 333, 333, 365, 556, 834, 834, 834, 611,
			667, 667, 667, 667, 667, 667, 1000, 722, 667, 667, 667, 667, 278, 278, 278, 278,
			722, 722, 778, 778, 778, 778, 778, 584, 778, 722, 722, 722, 722, 667, 667, 611,
			556, 556, 556, 556, 556, 556, 889, 500, 556, 556, 556, 556, 278, 278, 278, 278,
			556, 556, 556, 556, 556, 556, 556, 584, 611, 556, 556, 556, 556, 500, 556, 500
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.g.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.g.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.g;
	}
}
