package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A copy in memory of an image's picture; draw copies a part of it back onto the image's bitmap (the copy keeps
 * what the image showed when the memory image was taken).
 */
public class MemoryImage implements DrawListener {

    private Bitmap copie;
    private final Bitmap cible;
    private boolean actif = true;
    private boolean flag;

    public MemoryImage(Bitmap cible) {
        this.cible = cible;
        // The copy is made once, here, and is not mutable, so later drawing on cible does not
        // change it.
        this.copie = cible.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Bit 2 of the selection's options: the copy is kept after a draw. */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isDisposed() {
        return copie == null;
    }

    @Override
    public void draw(int dstX, int dstY, int dstW, int dstH, int srcX, int srcY) {
        // Once the copy is dropped, or while inactive, draw does nothing.
        if (copie == null || !actif) {
            return;
        }
        // Both rectangles have the same size, so nothing is scaled. For example, srcX 10 with dstW
        // 20 copies source columns 10 to 30.
        new Canvas(cible).drawBitmap(copie, new Rect(srcX, srcY, srcX + dstW, srcY + dstH),
                new Rect(dstX, dstY, dstX + dstW, dstY + dstH), null);
        // Without flag, the copy serves a single draw; after it, isDisposed is true.
        if (!flag) {
            copie = null;
        }
    }

    @Override
    public boolean isActive() {
        return actif;
    }

    @Override
    public void setActive(boolean actif) {
        this.actif = actif;
    }
}
