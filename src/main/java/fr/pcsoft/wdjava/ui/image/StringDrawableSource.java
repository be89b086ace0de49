/*
 * Drawable source that decodes the image at a path through BitmapLoader.decodeFile with the given
 * options and wraps it in a BitmapDrawable.
 */
package fr.pcsoft.wdjava.ui.image;

public final class StringDrawableSource
		extends DrawableSource {

	private String path = null;

	public StringDrawableSource(String path, DecodeOptions decodeOptions) {
		this.path = path;
		this.options = decodeOptions;
	}

	@Override
	public final String getPath() {
		// This path is what DrawableLoadTask.getKey returns for this source.
		return this.path;
	}

	@Override
	public final android.graphics.drawable.Drawable call() {
		return new android.graphics.drawable.BitmapDrawable(fr.pcsoft.wdjava.core.application.WDAppManager.getResources(),
				BitmapLoader.decodeFile(this.path, this.options, null));
	}
}
