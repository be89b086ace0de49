/*
 * Drawable source that decodes an in-memory byte array with the given decode options and wraps the
 * bitmap in a BitmapDrawable.
 */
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
		// There is no path, so DrawableLoadTask.getKey yields null for these sources.
		return null;
	}

	@Override
	public final android.graphics.drawable.Drawable call() {
		return new android.graphics.drawable.BitmapDrawable(fr.pcsoft.wdjava.core.application.WDAppManager.getResources(),
				BitmapLoader.decodeBytes(this.data, this.options));
	}
}
