/*
 * Holds bitmap decode settings: BitmapFactory options plus requested size, scaling, rotation,
 * mutability, EXIF and flag state. Decoding code reads them before it decodes, and applyTransforms
 * then post-processes the decoded bitmap in a fixed order: scale, rotate, make mutable, then EXIF
 * orientation.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.exception.CompatibilityException;
import fr.pcsoft.wdjava.os.compat.PlatformCompat;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

public final class DecodeOptions
		extends BitmapFactory.Options
		implements Cloneable {

	private static final String LOG_TAG;
	public boolean cacheEnabled = true;
	public boolean keepOriginal = false;
	public int reqWidth = -1;
	public int reqHeight = -1;
	public boolean sizeSet = false;
	public int scale = 1;
	public int rotation = 0;
	private boolean mutable = false;
	public boolean applyExif = false;
	public int exifOrientation = 0;
	public int maxSize = -1;
	public int scaleX = 1;
	public int scaleY = 1;
	private int flags = 0;

	static {
		char[] chars = "".toCharArray();
		if (1 == chars.length) {
			chars[0] = (char) (chars[0] ^ 10);
		}
		char c;
		int key;
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			c = chars[i];
			switch (i % 5) {
				case 0:
					key = 117;
					break;

				case 1:
					key = 71;
					break;

				case 2:
					key = 40;
					break;

				case 3:
					key = 93;
					break;

				default:
					key = 10;
			}
			chars[i] = (char) (c ^ key);
		}
		LOG_TAG = new String(chars).intern();
	}

	public DecodeOptions() {
		// Turns off BitmapFactory density scaling, so by default the density test in
		// applyTransforms never forces a transform.
		this.inScaled = false;
	}

	static boolean isSizeSet(DecodeOptions decodeOptions) {
		return decodeOptions.sizeSet;
	}

	static int getReqWidth(DecodeOptions decodeOptions) {
		return decodeOptions.reqWidth;
	}

	static int getReqHeight(DecodeOptions decodeOptions) {
		return decodeOptions.reqHeight;
	}

	/**
	 * True only with an explicit positive requested size and unit scaleX/scaleY; such a decode
	 * also routes the bitmap through applyTransforms.
	 */
	private final boolean isSimpleDecode() {
		return this.sizeSet && 0 < this.reqWidth && 0 < this.reqHeight && 1 == this.scaleX && 1 == this.scaleY;
	}

	static boolean checkSimpleDecode(DecodeOptions decodeOptions) {
		return decodeOptions.isSimpleDecode();
	}

	static boolean markSizeSet(DecodeOptions decodeOptions) {
		decodeOptions.sizeSet = true;
		return true;
	}

	public final Bitmap applyTransforms(Bitmap bitmap) {
		// Returns the bitmap unchanged when it is null or when no step applies: unit scale, no
		// rotation, no simple decode, not mutable, no EXIF and no pending density scaling.
		if (bitmap == null || (1 == this.scale && 0 == this.rotation && !isSimpleDecode() && !this.mutable && !this.applyExif
				&& (this.inDensity == 0 || this.inDensity == this.inTargetDensity || !this.inScaled))) {
			return bitmap;
		}
		Bitmap result = 1 == this.scale ? bitmap : DrawUtils.scale(bitmap, this.scale);
		if (0 != this.rotation) {
			result = DrawUtils.rotateBy(result, this.rotation);
		}
		// toMutable also covers the case where setMutable could not configure the platform
		// options.
		if (this.mutable && !result.isMutable()) {
			result = DrawUtils.toMutable(result);
		}
		// EXIF runs last and only for positive orientations; ExifOrientation.applyOrientation
		// holds the 2 to 8 mapping.
		return (!this.applyExif || 0 >= this.exifOrientation) ? result : ExifOrientation.applyOrientation(result, this.exifOrientation);
	}

	public final DecodeOptions copy() {
		try {
			// Object.clone makes a shallow field copy; on failure the error is logged and null is
			// returned.
			return (DecodeOptions) clone();
		} catch (CloneNotSupportedException e) {
			WDErrorLogger.log(LOG_TAG, e);
			return null;
		}
	}

	public final void setRequestedSize(int width, int height) {
		this.reqWidth = width;
		this.reqHeight = height;
		this.sizeSet = true;
	}

	public final void setFlag(int flag, boolean enabled) {
		if (enabled) {
			this.flags |= flag;
		} else {
			// flag ^ -1 is the bitwise complement, so only the given bits are cleared.
			this.flags &= flag ^ -1;
		}
	}

	public final boolean hasFlag(int flag) {
		// True only if every bit in flag is set: with flags 0b101, hasFlag(0b100) is true and
		// hasFlag(0b110) is false; hasFlag(0) is always true.
		return (this.flags & flag) == flag;
	}

	public final void setMutable() {
		this.mutable = true;
		// A CompatibilityException is ignored; mutable stays true, so applyTransforms still copies
		// to a mutable bitmap.
		try {
			PlatformCompat.getInstance().setDecodeOptions(this, this.mutable);
		} catch (CompatibilityException e) {
			// Ignore
		}
	}

	public final void computeSampleSize() {
		// Needs outWidth/outHeight from a prior decode and positive requested sizes; inSampleSize
		// is left as is when the image already fits. Example, 4000x3000 into 1000x1000:
		// max(round(3.0), round(4.0)) = 4.
		if (this.outHeight > this.reqHeight || this.outWidth > this.reqWidth) {
			this.inSampleSize = Math
					.max(Math.round(((float) this.outHeight) / ((float) this.reqHeight)), Math.round(((float) this.outWidth) / ((float) this.reqWidth)));
		}
	}
}
