package fr.pcsoft.wdjava.ui.dessin;

/** A target of the drawing functions' copy of the memory image (dCopieImage). */
public interface DrawListener {

    /** Copies the source rectangle (srcX, srcY, dstW x dstH) to (dstX, dstY, dstW x dstH). */
    void draw(int dstX, int dstY, int dstW, int dstH, int srcX, int srcY);

    /**
     * While inactive, MemoryImage's draw copies nothing.
     */
    boolean isActive();

    void setActive(boolean active);
}
