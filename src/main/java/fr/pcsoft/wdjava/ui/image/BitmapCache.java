/*
 * Bitmap form of ImageCache whose backing store is a BitmapLruCache bound to this instance.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.cache.Cache;

final class BitmapCache
		extends ImageCache<Bitmap> {

	@Override
	protected final Cache<String, Bitmap> createCache() {
		return new BitmapLruCache(this);
	}
}
