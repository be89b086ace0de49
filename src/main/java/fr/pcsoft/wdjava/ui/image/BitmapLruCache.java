package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.cache.LruCache;

/** The bitmaps an ImageCache keeps, weighed by their size in bytes. */
final class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache<Bitmap> owner;

    BitmapLruCache(ImageCache<Bitmap> owner) {
        this.owner = owner;
    }

    /**
     * The weight is the bitmap's bytes, so the cache limit is in bytes: 100 x 100 in ARGB_8888
     * weighs 40,000.
     */
    @Override
    public int sizeOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
