package fr.pcsoft.wdjava.ui.cadre;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

/**
 * A control's frame: background colour, border colour and thickness, rounded corners (sizes in dp, colours in
 * Android ARGB). It paints itself on a canvas or gives a Drawable for a View's background.
 */
public class CadreDrawer {

    protected int couleurFond;
    protected int couleurBord;
    protected final int epaisseur;
    protected final int rayonX, rayonY;
    private boolean actif = true;

    public CadreDrawer(int couleurFond, int couleurBord, int epaisseur, int rayonX, int rayonY) {
        this.couleurFond = couleurFond;
        this.couleurBord = couleurBord;
        this.epaisseur = epaisseur;
        this.rayonX = rayonX;
        this.rayonY = rayonY;
    }

    protected static float densite() {
        // This is the system's density, not the density of a View's context.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** The border's thickness in pixels. */
    public int getEpaisseur() {
        // For example, 2 dp at density 1.5 gives 3 px.
        return Math.round(epaisseur * densite());
    }

    public void setCouleurFond(int couleur) {
        couleurFond = couleur;
    }

    /** A style sheet's value for the frame: its background colour. */
    public void setValue(int couleur) {
        setCouleurFond(couleur);
    }

    public boolean isEnabled() {
        return actif;
    }

    public void release() {
        // Afterwards dessinerZone paints nothing.
        actif = false;
    }

    /** Paints the frame on the whole of the view. */
    public void dessinerFond(Canvas canvas, View vue, Paint paint) {
        dessinerZone(canvas, 0, 0, vue.getWidth(), vue.getHeight(), paint);
    }

    /** Paints the frame in the zone given (pixels). */
    public void dessinerZone(Canvas canvas, int x, int y, int largeur, int hauteur, Paint paint) {
        if (!actif) {
            return;
        }
        // A Paint passed in keeps the style, colour and stroke width set below.
        Paint p = paint != null ? paint : new Paint(Paint.ANTI_ALIAS_FLAG);
        float d = densite();
        float e = getEpaisseur();
        // Inset by half the thickness, because a stroke is centred on its path. With 4 px on a
        // zone from 0 to 100, the rectangle runs from 2 to 98 and the border stays inside the
        // zone.
        RectF r = new RectF(x + e / 2, y + e / 2, x + largeur - e / 2, y + hauteur - e / 2);
        // A fully transparent background is skipped. The same holds below for a transparent border
        // or a thickness of 0.
        if (ColorUtils.getAlpha(couleurFond) != 0) {
            p.setStyle(Paint.Style.FILL);
            p.setColor(couleurFond);
            canvas.drawRoundRect(r, rayonX * d, rayonY * d, p);
        }
        if (e > 0 && ColorUtils.getAlpha(couleurBord) != 0) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(e);
            p.setColor(couleurBord);
            canvas.drawRoundRect(r, rayonX * d, rayonY * d, p);
        }
    }

    /** The frame as a View's background. */
    public Drawable getDrawable() {
        GradientDrawable g = new GradientDrawable();
        g.setColor(couleurFond);
        // Only one radius is set here, so the larger of the two is used for every corner.
        g.setCornerRadius(Math.max(rayonX, rayonY) * densite());
        if (epaisseur > 0) {
            g.setStroke(getEpaisseur(), couleurBord);
        }
        return g;
    }
}
