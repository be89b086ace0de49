/*
 * Base task that produces a Drawable with per-source decode options. Subclasses supply the path
 * and the decode in call, and loadSafely runs the task synchronously, turning any exception into a
 * logged null.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.codepage.MemorySafeTask;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;

public abstract class DrawableSource
		extends MemorySafeTask<Drawable> {

	private static final String LOG_TAG;
	/**
	 * Starts as BitmapLoader's defaults; subclasses replace it in their constructors.
	 */
	protected DecodeOptions options = BitmapLoader.getDefaultOptions();

	static {
		char[] chars = "".toCharArray();
		if (1 == chars.length) {
			chars[0] = (char) (chars[0] ^ 91);
		}
		char c;
		int key;
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			c = chars[i];
			switch (i % 5) {
				case 0:
					key = 85;
					break;

				case 1:
					key = 52;
					break;

				case 2:
					key = 55;
					break;

				case 3:
					key = 37;
					break;

				default:
					key = 91;
			}
			chars[i] = (char) (c ^ key);
		}
		LOG_TAG = new String(chars).intern();
	}

	@Override
	public final void runOnce() {
		// Marks the options as size-set before running, so isSimpleDecode then depends only on the
		// requested size and unit scale factors.
		DecodeOptions.markSizeSet(this.options);
		super.runOnce();
	}

	public abstract String getPath();

	public final Drawable loadSafely() {
		try {
			run();
			return getResult();
		} catch (Exception e) {
			WDErrorLogger.log(LOG_TAG, e);
			return null;
		}
	}
}
