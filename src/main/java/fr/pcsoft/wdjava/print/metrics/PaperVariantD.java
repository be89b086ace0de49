package fr.pcsoft.wdjava.print.metrics;

final class PaperVariantD extends PaperFormat {
	
	private PaperVariantD() {
	}

	PaperVariantD(byte marker) {
		this();
	}

	@Override
	protected final void prepare() {
    	left = -57;
    	top = -250;
    	right = 869;
    	bottom = 801;
    	padX = -100;
    	padY = 50;
    	fixedWidth = 600;
	}
	
	@Override
	public final String getFontName() {
		return PaperKind.d.label;
	}

	@Override
	public final FontDescriptor getFontDescriptor() {
		return PaperKind.d.value;
	}

	@Override
	public final PaperKind getKind() {
		return PaperKind.d;
	}
}
