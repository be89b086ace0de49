package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

/** An image that the drawing functions work on (an image control): its picture, rotation, resizing, memory image. */
public interface DrawableImage {

    /** The picture as it shows now (what was drawn included); null when there is none. */
    Picture getImagePeintre(int echelle, boolean copie);

    /** Rotates the image by angle degrees around (x, y) (Integer.MIN_VALUE: its centre). */
    boolean appliquerRotation(double angle, int x, int y, int mode);

    /**
     * Resizes the image to largeur by hauteur, the counterpart of appliquerRotation; mode is
     * passed through as the caller gives it.
     */
    boolean appliquerRedimensionnement(int largeur, int hauteur, int mode);

    /** The image in memory that drawing copies from; null when there is none. */
    MemoryImage getImageMemoire(int options);
}
