/*
 * Fills a FontMetrics with fixed values for the font kind BaseFont.n. prepare() sets the inherited
 * box, underline and width fields, and the three getters all read that one constant, so name,
 * descriptor and kind always agree.
 */
package fr.pcsoft.wdjava.print.metrics;

/** Metrics of the standard PDF font BaseFont.n (from its AFM data): bounding box, underline position and thickness, widths of the codes 32 to 255. */
final class ZapfDingbatsMetrics extends FontMetrics {

	@Override
	protected final void prepare() {
		left = -1;
		top = -143;
		right = 981;
		// At 10 pt, drawText puts the baseline 10 × 820 / 1000 = 8.2 pt below the given top.
		bottom = 820;
		underlinePosition = -100;
		underlineThickness = 50;
		// Code c sits at index c - 32, so code 65 is index 33 (692); codes 127, 142 to 160, 240
		// and 255 have width 0 in this table.
		glyphWidths = new int[] {
			278, 974, 961, 974, 980, 719, 789, 790, 791, 690, 960, 939, 549, 855, 911, 933,
			911, 945, 974, 755, 846, 762, 761, 571, 677, 763, 760, 759, 754, 494, 552, 537,
			577, 692, 786, 788, 788, 790, 793, 794, 816, 823, 789, 841, 823, 833, 816, 831,
			923, 744, 723, 749, 790, 792, 695, 776, 768, 792, 759, 707, 708, 682, 701, 826,
			815, 789, 789, 707, 687, 696, 689, 786, 787, 713, 791, 785, 791, 873, 761, 762,
			762, 759, 759, 892, 892, 788, 784, 438, 138, 277, 415, 392, 392, 668, 668, 0,
			390, 390, 317, 317, 276, 276, 509, 509, 410, 410, 234, 234, 334, 334, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 732, 544, 544, 910, 667, 760, 760, 776, 595, 694, 626, 788, 788, 788, 788,
			788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788,
			788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788, 788,
			788, 788, 788, 788, 894, 838, 1016, 458, 748, 924, 748, 918, 927, 928, 928, 834,
			873, 828, 924, 924, 917, 930, 931, 463, 883, 836, 836, 867, 867, 696, 696, 874,
			0, 874, 760, 946, 771, 865, 771, 888, 967, 888, 831, 873, 927, 970, 918, 0
		};
	}

	@Override
	public final String getFontName() {
		return BaseFont.n.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.n.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.n;
	}
}
