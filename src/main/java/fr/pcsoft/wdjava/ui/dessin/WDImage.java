package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.dessin.paint.BitmapPicture;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

/** An Image variable: a picture file's path; its value is the path, its picture the file's. */
public class WDImage extends WDObjet implements DrawingSource {

    private String chemin = "";

    public WDImage() {
    }

    public WDImage(String chemin) {
        // A null path is kept as "", so chemin is never null.
        this.chemin = chemin == null ? "" : chemin;
    }

    @Override
    public WDObjet getValeur() {
        return new WDChaine(chemin);
    }

    @Override
    public void setValeur(WDObjet v) {
        // The path is taken as the value's string form.
        chemin = v.getString();
    }

    @Override
    public Picture getPicture() {
        // An empty path gives no picture without opening any file.
        return chemin.isEmpty() ? null : BitmapPicture.loadFromFile(chemin, 0, 0);
    }
}
