/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.m. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.m (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class SymbolMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		left = -180;
		top = -293;
		right = 1090;
		// At 10 pt, drawText puts the baseline 10 × 1010 / 1000 = 10.1 pt below the given top.
		bottom = 1010;
		underlinePosition = -100;
		underlineThickness = 50;
		// Code c sits at index c - 32, so code 65 is index 33 (722); codes 127 to 159, 240 and 255
		// have width 0 in this table.
		glyphWidths = new int[] {
			250, 333, 713, 500, 549, 833, 778, 439, 333, 333, 500, 549, 250, 549, 250, 278,
			500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 278, 278, 549, 549, 549, 444,
			549, 722, 667, 722, 612, 611, 763, 603, 722, 333, 631, 722, 686, 889, 722, 722,
			768, 741, 556, 592, 611, 690, 439, 768, 645, 795, 611, 333, 863, 333, 658, 500,
			500, 631, 549, 549, 494, 439, 521, 411, 603, 329, 603, 549, 549, 576, 521, 549,
			549, 521, 549, 603, 439, 576, 713, 686, 493, 686, 494, 480, 200, 480, 549, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			750, 620, 247, 549, 167, 713, 500, 753, 753, 753, 753, 1042, 987, 603, 987, 603,
			400, 549, 411, 549, 549, 713, 494, 460, 549, 549, 549, 549, 1000, 603, 1000, 658,
			823, 686, 795, 987, 768, 768, 823, 768, 768, 713, 713, 713, 713, 713, 713, 713,
			768, 713, 790, 790, 890, 823, 549, 250, 713, 603, 603, 1042, 987, 603, 987, 603,
			494, 329, 790, 790, 786, 713, 384, 384, 384, 384, 384, 384, 494, 494, 494, 494,
			0, 329, 274, 686, 686, 686, 384, 384, 384, 384, 384, 384, 494, 494, 494, 0
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.m.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.m.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.m;
	}
}
