package fr.pcsoft.wdjava.print.metrics;

final class PaperVariantC extends PaperFormat {
	
	private PaperVariantC() {
	}

	PaperVariantC(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	left = -27;
    	top = -250;
    	right = 849;
    	bottom = 805;
    	padX = -100;
    	padY = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return PaperKind.c.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return PaperKind.c.value;
	}

	@Override
	public final PaperKind getKind() {
		return PaperKind.c;
	}
}
