package fr.pcsoft.wdjava.print.metrics;

final class PaperVariantB extends PaperFormat {
	
	private PaperVariantB() {
	}

	PaperVariantB(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	left = -113;
    	top = -250;
    	right = 749;
    	bottom = 801;
    	padX = -100;
    	padY = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return PaperKind.b.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return PaperKind.b.value;
	}

	@Override
	public final PaperKind getKind() {
		return PaperKind.b;
	}

}
