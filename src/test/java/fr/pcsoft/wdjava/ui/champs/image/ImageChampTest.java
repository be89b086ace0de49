/*
 * Checks the image control with native graphics. It writes a 4×3 PNG to the cache directory and
 * registers a drawable under a project file path, then shows each. It next draws a stroke with two
 * touch events on a blank 40×20 picture and saves the result. The saved file must begin with the
 * bytes FF D8, the JPEG start-of-image marker.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import com.fendenex.dao.R;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.support.ImageUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The image control shows a file or a registered drawable, takes a finger drawing, and is saved as JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageChampTest {

    @Test
    public void showsDrawsAndSavesJpeg() throws Exception {
        // The application manager is initialised with the test application before any project or
        // control is built.
        WDAppManager.init(RuntimeEnvironment.getApplication());
        File dossier = RuntimeEnvironment.getApplication().getCacheDir();
        File png = new File(dossier, "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The anonymous project subclass registers the drawable in its initialiser; the object
        // itself is not kept.
        new WDProjet() {
            {
                // The path is registered here in upper case with suffix E5. The lookup below uses
                // lower case and suffix E2, and the test still expects a picture from it.
                ajouterFichierAssocie("C:\\Projet\\MAISON.PNG?E5", R.drawable.maison_41, "");
            }
        };
        ImageChamp img = new ImageChamp();
        img.setFenetre(new WDFenetre());
        img.setTailleInitiale(40, 20);
        img.setValeur(png.getPath());
        // The picture keeps the file's own 4-pixel width, not the control's initial 40.
        assertEquals(4, img.getPicture().getWidth());
        img.setImage("c:\\projet\\maison.png?E2");
        assertNotNull(img.getPicture());

        // Clearing the value leaves a blank surface for the finger drawing; pixel (20, 2) below
        // must read white.
        img.setValeur("");
        img.setDessinAuDoigt(true);
        View vue = img.getVue(RuntimeEnvironment.getApplication());
        // Lays the view out at 40×20 so touch coordinates fall on the picture's pixels.
        vue.layout(0, 0, 40, 20);
        // Down at (2, 10), then a move to (38, 10), draws along row 10. Pixel (20, 10) lies on
        // that stroke and must be black.
        vue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 10, 0));
        vue.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 38, 10, 0));
        Bitmap dessin = (Bitmap) img.getPicture().getHandle();
        assertEquals(Color.BLACK, dessin.getPixel(20, 10));
        assertEquals(Color.WHITE, dessin.getPixel(20, 2));

        File jpg = new File(dossier, "S1.jpg");
        assertTrue(ImageUtils.saveImage(img, jpg.getPath()).getBoolean());
        // Only the first two bytes of the saved file are read.
        byte[] debut = new byte[2];
        try (FileInputStream in = new FileInputStream(jpg)) {
            assertEquals(2, in.read(debut));
        }
        assertEquals((byte) 0xFF, debut[0]);
        assertEquals((byte) 0xD8, debut[1]);
    }
}
