package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.io.IOException;
import java.io.InputStream;

/** Drawing helpers: the drop-down arrow, bitmap copies, scaling, rotations and flips, picture formats. */
public final class DrawUtils {

    /** Whether drawings are smoothed (turned off while capturing a control's picture). */
    public static boolean antialias = true;

    private DrawUtils() {
    }

    /** Draws a downward arrow (a triangle) whose box has its top-left corner at (x, y) and the size given. */
    public static void dessinerFleche(Canvas canvas, int x, int y, int taille, int couleur, Paint paint) {
        Path p = new Path();
        // For taille 16 at (0, 0) the points are (0, 4), (16, 4) and (8, 12). The top edge is at a
        // quarter of the box, and the apex is half the size below it.
        float h = taille / 2f;
        p.moveTo(x, y + taille / 4f);
        p.lineTo(x + taille, y + taille / 4f);
        p.lineTo(x + h, y + taille / 4f + h);
        p.close();
        // The caller's Paint keeps the anti-alias, fill style and colour set here.
        paint.setAntiAlias(antialias);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(couleur);
        canvas.drawPath(p, paint);
    }

    public static Bitmap copyBitmap(Bitmap b) {
        // getConfig() is null for some bitmaps; ARGB_8888 is used then. The copy is always
        // mutable.
        return b.copy(b.getConfig() != null ? b.getConfig() : Bitmap.Config.ARGB_8888, true);
    }

    /** A mutable bitmap with the pixels of the one given (itself when it is mutable). */
    public static Bitmap toMutableBitmap(Bitmap b) {
        // May return the very same object, not a copy.
        return b.isMutable() ? b : copyBitmap(b);
    }

    /** A mutable copy of the bitmap; the immutable source is recycled. */
    public static Bitmap toMutable(Bitmap b) {
        if (b.isMutable()) {
            return b;
        }
        Bitmap m = copyBitmap(b);
        // The caller must not use the source afterwards. A mutable source is returned as it is,
        // not recycled.
        b.recycle();
        return m;
    }

    /** The bitmap divided in size by the factor given. */
    public static Bitmap scale(Bitmap b, int facteur) {
        // facteur must be above 0. Each side keeps at least 1 px: 5 x 3 divided by 4 gives 1 x 1.
        return Bitmap.createScaledBitmap(b, Math.max(1, b.getWidth() / facteur), Math.max(1, b.getHeight() / facteur), antialias);
    }

    public static Bitmap rotateBy(Bitmap b, int degres) {
        return rotate(b, degres, 0, 0);
    }

    /** The bitmap turned by the angle given around its centre, moved by (dx, dy). */
    public static Bitmap rotate(Bitmap b, double degres, int dx, int dy) {
        Matrix m = new Matrix();
        m.postRotate((float) degres);
        m.postTranslate(dx, dy);
        return transformer(b, m);
    }

    public static Bitmap flipHorizontal(Bitmap b) {
        Matrix m = new Matrix();
        // createBitmap shifts the transformed bounds back to (0, 0), so a mirror needs no
        // translation.
        m.preScale(-1, 1);
        return transformer(b, m);
    }

    public static Bitmap flipVertical(Bitmap b) {
        Matrix m = new Matrix();
        m.preScale(1, -1);
        return transformer(b, m);
    }

    /** The bitmap turned by the angle given, then mirrored left to right (EXIF transpose/transverse). */
    public static Bitmap rotateAndFlip(Bitmap b, double degres) {
        Matrix m = new Matrix();
        m.postRotate((float) degres);
        // Rotation comes before the mirror; at 90 or 270 degrees the other order gives a different
        // picture.
        m.postScale(-1, 1);
        return transformer(b, m);
    }

    private static Bitmap transformer(Bitmap b, Matrix m) {
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, antialias);
    }

    /** A part of a path: 1 gives its extension (with the dot), "" when it has none. */
    public static String getPathPart(String chemin, int partie) {
        int point = chemin.lastIndexOf('.');
        int sep = Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\'));
        // The dot must come after the last '/' or '\': "x/photo.jpg" gives ".jpg", "a.b/c" gives
        // "". Any partie other than 1 gives "".
        return partie == 1 && point > sep ? chemin.substring(point) : "";
    }

    /** The picture format of the stream's first bytes ("jpg", "png", "gif", "bmp", "webp"), "" when unknown. */
    public static String getFormat(InputStream flux, int mode) throws IOException {
        byte[] t = new byte[12];
        int n = 0;
        int lu;
        // read can return fewer bytes than asked, so it loops until 12 bytes are read or the
        // stream ends. Up to 12 bytes are consumed.
        while (n < t.length && (lu = flux.read(t, n, t.length - n)) > 0) {
            n += lu;
        }
        // Each test first checks that enough bytes were read, so a 2-byte stream can only match
        // "bmp".
        if (n >= 3 && (t[0] & 0xFF) == 0xFF && (t[1] & 0xFF) == 0xD8 && (t[2] & 0xFF) == 0xFF) {
            return "jpg";
        }
        if (n >= 4 && (t[0] & 0xFF) == 0x89 && t[1] == 'P' && t[2] == 'N' && t[3] == 'G') {
            return "png";
        }
        if (n >= 3 && t[0] == 'G' && t[1] == 'I' && t[2] == 'F') {
            return "gif";
        }
        if (n >= 2 && t[0] == 'B' && t[1] == 'M') {
            return "bmp";
        }
        // WebP: "RIFF" in bytes 0 to 3, a size in 4 to 7 that is skipped, then "WEBP" in 8 to 11.
        if (n >= 12 && t[0] == 'R' && t[1] == 'I' && t[2] == 'F' && t[3] == 'F' && t[8] == 'W' && t[9] == 'E' && t[10] == 'B' && t[11] == 'P') {
            return "webp";
        }
        return "";
    }
}
