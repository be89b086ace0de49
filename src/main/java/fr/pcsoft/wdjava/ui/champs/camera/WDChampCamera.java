package fr.pcsoft.wdjava.ui.champs.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The camera control. The device's camera is a stand-in here: a picture is generated (a solid colour with the time of
 * the shot drawn on it), not read from a sensor; its View shows such a picture as the preview.
 */
public class WDChampCamera extends WDChamp {

    /**
     * Every picture is 640 by 480 pixels, for both the preview and the saved file.
     */
    private static final int LARGEUR_PHOTO = 640, HAUTEUR_PHOTO = 480;
    private static final int COULEUR = Color.rgb(40, 110, 140);

    @Override
    protected View creerVue(Context context) {
        ImageView vue = new ImageView(context);
        // Fills the view and crops whatever overflows, keeping the picture's proportions.
        vue.setScaleType(ImageView.ScaleType.CENTER_CROP);
        vue.setImageBitmap(image(LARGEUR_PHOTO, HAUTEUR_PHOTO));
        return vue;
    }

    /** Takes a picture and saves it as JPEG (quality 1 to 100) in the file given, making its folders; returns the file. */
    public File prendrePhoto(String chemin, int qualite) {
        File fichier = new File(chemin);
        File dossier = fichier.getAbsoluteFile().getParentFile();
        // This only fails when the folder is missing and cannot be made. A path with no parent
        // skips the check.
        if (dossier != null && !dossier.isDirectory() && !dossier.mkdirs()) {
            throw new MediaException("Cannot create the folder", dossier.getPath());
        }
        Bitmap photo = image(LARGEUR_PHOTO, HAUTEUR_PHOTO);
        // An existing file at that path is overwritten.
        try (OutputStream flux = new FileOutputStream(fichier)) {
            // Bitmap.compress rejects a quality outside 0 to 100 with an IllegalArgumentException.
            // That exception is not turned into a MediaException.
            if (!photo.compress(Bitmap.CompressFormat.JPEG, qualite, flux)) {
                throw new MediaException("Cannot write the picture", chemin);
            }
        } catch (IOException e) {
            // Write errors are reported with the target path.
            throw new MediaException(e.getMessage(), chemin);
        } finally {
            // The bitmap is recycled whether the write succeeds or fails.
            photo.recycle();
        }
        return fichier;
    }

    /**
     * Records a video stream of the given duration, with an optional photo. The stand-in camera has no recorder: the
     * photo is taken, the stream is refused with a MediaException.
     */
    public void capturerFlux(String chemin, int duree, String cheminPhoto, int qualite, boolean muet) {
        if (cheminPhoto != null && !cheminPhoto.isEmpty()) {
            // A quality of 0 or below becomes 90. The photo is written before the stream is
            // refused.
            prendrePhoto(cheminPhoto, qualite > 0 ? qualite : 90);
        }
        // Always throws, even after a photo was saved.
        throw new MediaException("The stand-in camera records no video", chemin);
    }

    private static Bitmap image(int largeur, int hauteur) {
        Bitmap image = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(COULEUR);
        Paint texte = new Paint(Paint.ANTI_ALIAS_FLAG);
        texte.setColor(Color.WHITE);
        // The text is one eighth of the height: 480 / 8 = 60 px. It is drawn from x = 64 with its
        // baseline at y = 240.
        texte.setTextSize(hauteur / 8f);
        // Locale.ROOT keeps the time's digits independent of the device's locale.
        canvas.drawText(new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date()), largeur / 10f, hauteur / 2f, texte);
        return image;
    }
}
