package fr.pcsoft.wdjava.geo.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.CoreException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a map image (no tiles: a plain background) centred on a position at a zoom level, with a marker at the
 * centre and at each parameter's marker (256·2^zoom pixels for 360°), written as PNG to the path given (else to a
 * file of the app's cache); answers the file's path.
 */
public final class MapImageFactory {

    private MapImageFactory() {
    }

    public static String createImage(String chemin, double latitude, double longitude, int zoom, int largeur, int hauteur,
            String typeCarte, WDGglParametreCarte parametres) {
        // Bitmap.createBitmap refuses a zero or negative size, and a negative zoom is refused here
        // as well.
        if (largeur <= 0 || hauteur <= 0 || zoom < 0) {
            throw new CoreException("Taille ou zoom de l'image de carte invalide");
        }
        Bitmap image = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.rgb(0xE5, 0xE3, 0xDF));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.RED);
        canvas.drawCircle(largeur / 2f, hauteur / 2f, 8, p);
        // This is pixels per degree: about 0.711 at zoom 0 (256/360), and about 728.2 at zoom 10
        // (262144/360).
        double k = 256 * Math.pow(2, zoom) / 360.0;
        if (parametres != null) {
            for (WDMarqueur m : parametres.marqueurs) {
                // A marker east of the centre goes right, and one north goes up, hence the minus
                // on y. An invalid marker position counts as 0,0. Markers that fall off the image
                // are not seen.
                canvas.drawCircle((float) (largeur / 2.0 + (m.position.getLongitude() - longitude) * k),
                        (float) (hauteur / 2.0 - (m.position.getLatitude() - latitude) * k), 8, p);
            }
        }
        try {
            // A null or empty path writes to a new temporary "carte….png" file in the app's cache
            // directory.
            File f = chemin != null && !chemin.isEmpty() ? new File(chemin)
                    : File.createTempFile("carte", ".png", WDAppManager.getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f.getPath();
        } catch (IOException e) {
            throw new CoreException("Écriture de l'image de carte impossible : " + e.getMessage());
        }
    }
}
