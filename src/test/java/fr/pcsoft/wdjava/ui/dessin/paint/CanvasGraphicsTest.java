/*
 * Checks that a canvas-backed drawer asked to paint a null picture onto a 4×4 bitmap returns
 * false.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drawing on an Android canvas: a missing picture draws nothing. */
@RunWith(RobolectricTestRunner.class)
public class CanvasGraphicsTest {

    @Test
    public void missingPictureDrawsNothing() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertFalse(new CanvasGraphics(new CanvasSurface(canvas), false).drawPicture(null, 4, 4));
    }
}
