package fr.pcsoft.wdjava.ui.image;

public final class ByteArrayDrawableSource
		extends DrawableSource {

	private byte[] data = null;

	public ByteArrayDrawableSource(byte[] data, DecodeOptions options) {
		this.data = data;
		this.options = options;
	}

	@Override
	public final String getPath() {
		return null;
	}

	@Override
	public final java.lang.Object call() {
		return ImageDecoder.decodeBytes(this.data, this.options);
	}
}
