package fr.pcsoft.wdjava.ui.utils;

import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Image helpers of the print functions: the drawing switch and the reading of an image's header. */
public final class ImageUtils {

    /** Whether images are drawn with their display options; the print functions turn it off while they print. */
    public static boolean active = true;

    private ImageUtils() {
    }

    /** The header of the image file at that path (see readHeader(InputStream, int)); null when it cannot be read. */
    public static String readHeader(String chemin, int champs) {
        // A missing or unreadable file is an IOException and gives null; the stream is closed
        // either way.
        try (InputStream in = new FileInputStream(chemin)) {
            return readHeader(in, champs);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The header of an image as text: its format (champs bit 1), width (bit 2) and height (bit 4) in pixels,
     * separated by blanks; null when the data is not an image.
     */
    public static String readHeader(InputStream in, int champs) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: no bitmap is allocated and decodeStream returns null, filling
        // just the out fields.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        // A stream that is not an image leaves no positive size, so nothing is appended.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        StringBuilder s = new StringBuilder();
        if ((champs & 1) != 0) {
            String type = options.outMimeType;
            // "image/png" gives "png"; a type without a slash is kept whole, since indexOf gives
            // -1.
            s.append(type != null ? type.substring(type.indexOf('/') + 1) : "").append(' ');
        }
        if ((champs & 2) != 0) {
            s.append(options.outWidth).append(' ');
        }
        if ((champs & 4) != 0) {
            s.append(options.outHeight);
        }
        // The trim drops the trailing blank when the height is not asked: champs 3 gives "png
        // 640", and champs 7 gives "png 640 480".
        return s.toString().trim();
    }
}
