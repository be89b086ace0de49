/*
 * Supplies the fixed metric values for BaseFont.b; FontMetrics keeps one shared instance and calls
 * prepare to fill it.
 */
package fr.pcsoft.wdjava.print.metrics;

final class CourierBoldMetrics extends FontMetrics {
	
	private CourierBoldMetrics() {
	}

	/**
	 * The byte argument is ignored; the no-argument constructor is private.
	 */
	CourierBoldMetrics(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	// PdfFont scales underlinePosition and underlineThickness by fontSize / 1000.
    	left = -113;
    	top = -250;
    	right = 749;
    	bottom = 801;
    	underlinePosition = -100;
    	underlineThickness = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return BaseFont.b.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.b.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.b;
	}

}
