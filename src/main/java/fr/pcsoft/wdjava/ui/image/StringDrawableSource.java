package fr.pcsoft.wdjava.ui.image;

public final class StringDrawableSource
		extends DrawableSource {

	private String path = null;

	public StringDrawableSource(String str, DecodeOptions decodeOptions) {
		this.path = str;
		this.options = decodeOptions;
	}

	@Override
	public final String getPath() {
		return this.path;
	}

	@Override
	public final java.lang.Object call() {
		return ImageDecoder.decodePath(this.path, this.options);
	}
}
