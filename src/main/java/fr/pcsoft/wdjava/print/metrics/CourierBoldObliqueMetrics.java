/*
 * Supplies the fixed metric values for BaseFont.d; FontMetrics holds the single shared instance
 * and fills it through prepare.
 */
package fr.pcsoft.wdjava.print.metrics;

final class CourierBoldObliqueMetrics extends FontMetrics {
	
	private CourierBoldObliqueMetrics() {
	}

	/**
	 * The byte argument is ignored; the no-argument constructor is private.
	 */
	CourierBoldObliqueMetrics(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	// PdfFont scales underlinePosition and underlineThickness by fontSize / 1000.
    	left = -57;
    	top = -250;
    	right = 869;
    	bottom = 801;
    	underlinePosition = -100;
    	underlineThickness = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return BaseFont.d.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return BaseFont.d.value;
	}

	@Override
	public final BaseFont getKind() {
		return BaseFont.d;
	}
}
