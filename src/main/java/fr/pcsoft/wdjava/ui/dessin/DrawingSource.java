package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

/** Something that gives a picture to print or save (an image control, an image variable). */
public interface DrawingSource {

    /** The picture, or null when there is none. */
    Picture getPicture();
}
