/*
 * Supplies the fixed metric values for BaseFont.a; FontMetrics holds the single shared instance
 * and fills it through prepare.
 */
package fr.pcsoft.wdjava.print.metrics;

final class CourierMetrics extends FontMetrics {
	
	private CourierMetrics() {
	}

	/**
	 * The byte argument is ignored; the no-argument constructor is private.
	 */
	CourierMetrics(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	// PdfFont scales underlinePosition and underlineThickness by fontSize / 1000.
    	left = -23;
    	top = -250;
    	right = 715;
    	bottom = 805;
    	underlinePosition = -100;
    	underlineThickness = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return BaseFont.a.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.a.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.a;
	}
}
