/*
 * Supplies the fixed metric values for BaseFont.c; FontMetrics holds the single shared instance
 * and fills it through prepare.
 */
package fr.pcsoft.wdjava.print.metrics;

final class CourierObliqueMetrics extends FontMetrics {
	
	private CourierObliqueMetrics() {
	}

	/**
	 * The byte argument is ignored; the no-argument constructor is private.
	 */
	CourierObliqueMetrics(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	// PdfFont scales underlinePosition and underlineThickness by fontSize / 1000.
    	left = -27;
    	top = -250;
    	right = 849;
    	bottom = 805;
    	underlinePosition = -100;
    	underlineThickness = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return BaseFont.c.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.c.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.c;
	}
}
