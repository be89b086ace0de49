package fr.pcsoft.wdjava.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures from a file or bytes with DecodeOptions (requested size, scale, rotation, mutability): the one
 * picture loader of the runtime.
 */
public final class BitmapLoader {

    private static final BitmapLoader instance = new BitmapLoader();

    public static BitmapLoader getInstance() {
        return instance;
    }

    public static DecodeOptions getDefaultOptions() {
        return new DecodeOptions();
    }

    /** The picture of the file path, or null when it cannot be read. */
    public static Bitmap decodeFile(String path, DecodeOptions options, Context context) {
        // With a requested size, a first pass reads only the bounds (no pixels), so
        // computeSampleSize can choose a subsampling. inJustDecodeBounds must be reset before the
        // real decode, or that decode returns no picture either.
        if (options.sizeSet && options.reqWidth > 0 && options.reqHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.computeSampleSize();
        }
        return options.applyTransforms(BitmapFactory.decodeFile(path, options));
    }

    /** The picture held in the bytes, or null. */
    public static Bitmap decodeBytes(byte[] data, DecodeOptions options) {
        // data must not be null.
        return options.applyTransforms(BitmapFactory.decodeByteArray(data, 0, data.length, options));
    }

    /** A file was written: the loader keeps no decoded copy, so the next load reads the new file. */
    public void notifyFileChanged(String path, int a, int b) {
    }
}
