/*
 * Takes a photo through a WDChampCamera that is not placed in any window and checks that the
 * result is a 640×480 JPEG whose pixel (2, 2) has a red channel near 0x28. It then calls
 * captureStream, which must return false while still writing a 640-wide JPEG to the thumbnail
 * path. Native graphics mode makes BitmapFactory decode real pixels, so the size and colour checks
 * are meaningful.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Photos through the camera control: saved as a JPEG that decodes; a video stream is refused, its photo kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaFunctionsTest {

    @Test
    public void takesPhotoAsJpeg() throws Exception {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        // The test does not create the DAO2 folder, so the capture calls have to create it
        // themselves.
        File dossier = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DAO2");
        WDChampCamera camera = new WDChampCamera();

        File photo = new File(dossier, "photo2.jpg");
        assertTrue(MediaFunctions.capturePhoto(camera, photo.getPath()).getBoolean());
        Bitmap image = decode(photo);
        assertEquals(640, image.getWidth());
        assertEquals(480, image.getHeight());
        // Shifting right by 16 and masking with 0xFF takes the red byte of an ARGB pixel; the
        // tolerance of 8 allows for JPEG loss.
        assertEquals(0x28, (image.getPixel(2, 2) >> 16) & 0xFF, 8);

        File vignette = new File(dossier, "video.jpg");
        // The call is refused, yet the thumbnail file named by the WDChaine argument is still
        // written.
        assertFalse(MediaFunctions.captureStream(camera, new File(dossier, "video.mp4").getPath(), 5,
                new WDChaine(vignette.getPath()), 80, true).getBoolean());
        assertEquals(640, decode(vignette).getWidth());
    }

    private static Bitmap decode(File f) throws Exception {
        byte[] jpeg = Files.readAllBytes(f.toPath());
        // Every file must start with the JPEG start-of-image marker 0xFFD8 before it is decoded.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
