package fr.pcsoft.wdjava.ui.champs.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.DrawableImage;
import fr.pcsoft.wdjava.ui.dessin.DrawingSource;
import fr.pcsoft.wdjava.ui.dessin.MemoryImage;
import fr.pcsoft.wdjava.ui.dessin.paint.BitmapPicture;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;

/**
 * The image control: shows a picture file or a drawable registered under a design-time path (its value is that
 * path); when drawing is on, a finger draws on it. Its picture (with what was drawn) is what the drawing functions
 * save (ImageUtils) and print.
 */
public class ImageChamp extends WDChamp implements DrawableImage, DrawingSource {

    /**
     * The design-time path or file path, "" for none; it is the control's value.
     */
    private String image = "";
    /** The picture as it shows, drawing included; null when the control shows nothing. */
    private Bitmap bitmap;
    private boolean dessinAuDoigt;
    private boolean ecouteClic;
    private int couleurDessin = Color.BLACK;
    /**
     * Stroke width in the picture's pixels, not the view's.
     */
    private float epaisseurDessin = 4f;
    /**
     * The last touch point in picture pixels; each later touch event draws from here.
     */
    private float xPrecedent, yPrecedent;

    /** Sets the picture by its design-time path, as the generated code does. */
    public void setImage(String chemin) {
        charger(chemin);
    }

    /** Turns drawing with a finger on or off. */
    public void setDessinAuDoigt(boolean actif) {
        dessinAuDoigt = actif;
    }

    /** Makes a tap on the image run clicSurBoutonGauche() on the runtime's thread. */
    public void activerEcouteurClic() {
        ecouteClic = true;
    }

    /** Event of a tap (overridden by the generated code). */
    public void clicSurBoutonGauche() {
    }

    /** True when the control holds no picture any more. */
    public boolean isReleased() {
        return bitmap == null;
    }

    private void charger(String chemin) {
        // null is taken as "", which clears the picture.
        image = chemin == null ? "" : chemin;
        // Cleared first, so a path that gives nothing leaves the control empty.
        bitmap = null;
        if (!image.isEmpty()) {
            // A path registered as a resource comes first. Id 0 means none, and the path is then
            // read as a file.
            int id = WDProjet.getInstance().getIdRessource(image);
            if (id != 0) {
                Drawable d = WDAppManager.getResources().getDrawable(id, null);
                // A drawable without an intrinsic size takes the control's size, at least 1 pixel,
                // because createBitmap throws on 0.
                int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.max(1, largeur);
                int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.max(1, hauteur);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, w, h);
                d.draw(new Canvas(bitmap));
            } else {
                bitmap = BitmapLoader.decodeFile(image, BitmapLoader.getDefaultOptions(), null);
            }
        }
        majVue();
    }

    /** The bitmap to draw on: the picture made mutable, or a white one of the control's size. */
    private Bitmap surface() {
        if (bitmap == null) {
            // Drawing on an empty control starts a white picture of the control's size, at least
            // 1x1.
            bitmap = Bitmap.createBitmap(Math.max(1, largeur), Math.max(1, hauteur), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        } else if (!bitmap.isMutable()) {
            // A Canvas needs a mutable bitmap, so an immutable picture is replaced by a mutable
            // copy, and strokes stay in bitmap.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmap;
    }

    /** Draws a stroke of the finger from (x1, y1) to (x2, y2), in the picture's pixels. */
    public void dessinerTrait(float x1, float y1, float x2, float y2) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(couleurDessin);
        p.setStrokeWidth(epaisseurDessin);
        p.setStrokeCap(Paint.Cap.ROUND);
        new Canvas(surface()).drawLine(x1, y1, x2, y2, p);
        majVue();
    }

    @Override
    public WDObjet getValeur() {
        return new WDChaine(image);
    }

    /** Takes a picture's path, or another image control's picture. */
    @Override
    public void setValeur(WDObjet v) {
        if (v instanceof ImageChamp) {
            ImageChamp autre = (ImageChamp) v;
            image = autre.image;
            // Takes the other control's Bitmap object as it is, without copying it, and its path
            // without reloading.
            bitmap = autre.bitmap;
            majVue();
        } else {
            charger(v.getString());
        }
    }

    @Override
    public Picture getPicture() {
        return bitmap == null ? null : new BitmapPicture(bitmap);
    }

    @Override
    public Picture getImagePeintre(int echelle, boolean copie) {
        // With copie, the caller gets its own mutable copy. Without it, the caller gets the bitmap
        // the control shows.
        return bitmap == null ? null
                : new BitmapPicture(copie ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap);
    }

    @Override
    public boolean appliquerRotation(double angle, int x, int y, int mode) {
        if (bitmap == null) {
            return false;
        }
        Matrix m = new Matrix();
        // Integer.MIN_VALUE for x or y means no centre, and the picture turns about (0,0).
        // createBitmap sizes the result to fit: 90° on 200x100 gives 100x200.
        if (x == Integer.MIN_VALUE || y == Integer.MIN_VALUE) {
            m.postRotate((float) angle);
        } else {
            m.postRotate((float) angle, x, y);
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        majVue();
        return true;
    }

    @Override
    public boolean appliquerRedimensionnement(int largeurImage, int hauteurImage, int mode) {
        // Sizes of 0 or less are refused, since createScaledBitmap throws on them.
        if (bitmap == null || largeurImage <= 0 || hauteurImage <= 0) {
            return false;
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, largeurImage, hauteurImage, true);
        majVue();
        return true;
    }

    @Override
    public MemoryImage getImageMemoire(int options) {
        // Null when empty. Otherwise it goes through surface(), which may put a mutable copy in
        // place of bitmap.
        return bitmap == null ? null : new MemoryImage(surface());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected View creerVue(Context context) {
        ImageView v = new ImageView(context);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        v.setOnTouchListener((vue, e) -> {
            // Touches are not consumed while drawing is off, so a tap still reaches the click
            // listener. A view of size 0 is skipped, to avoid dividing by 0.
            if (!dessinAuDoigt || vue.getWidth() == 0 || vue.getHeight() == 0) {
                return false;
            }
            Bitmap b = surface();
            // FIT_XY stretches the picture, so view coordinates are scaled: a touch at x 150 in a
            // 300-pixel-wide view on a 100-pixel picture lands at 50.
            float x = e.getX() * b.getWidth() / vue.getWidth();
            float y = e.getY() * b.getHeight() / vue.getHeight();
            // DOWN only sets the start point. Each later event (MOVE, UP) draws a segment from the
            // previous point.
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                dessinerTrait(xPrecedent, yPrecedent, x, y);
            }
            xPrecedent = x;
            yPrecedent = y;
            return true;
        });
        if (ecouteClic) {
            // Read when the view is made, so activerEcouteurClic has to come before creerVue.
            v.setOnClickListener(x -> EventThread.post(this, this::clicSurBoutonGauche));
        }
        return v;
    }

    @Override
    protected void majVue() {
        super.majVue();
        // Without a view or window there is nothing to show yet.
        if (vue != null && fenetre != null) {
            // The current bitmap is captured now, so the main thread shows this state even if
            // bitmap is replaced before the update runs.
            final Bitmap b = bitmap;
            fenetre.surVue(() -> {
                ((ImageView) vue).setImageBitmap(b);
                vue.invalidate();
            });
        }
    }
}
