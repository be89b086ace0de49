package fr.pcsoft.wdjava.print.metrics;

final class PaperVariantA extends PaperFormat {
	
	private PaperVariantA() {
	}

	PaperVariantA(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	left = -23;
    	top = -250;
    	right = 715;
    	bottom = 805;
    	padX = -100;
    	padY = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return PaperKind.a.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return PaperKind.a.value;
	}

	@Override
	public final PaperKind getKind() {
		return PaperKind.a;
	}
}
