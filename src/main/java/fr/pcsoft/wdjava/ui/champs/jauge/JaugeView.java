/*
 * Draws a gauge field. After the base drawing it fills a rectangle in proportion to the value
 * between valeurMin and valeurMax, using fondDrawable if set and otherwise paint. While the
 * gauge's animator runs, its displayed value is drawn instead of the stored one. When a
 * CadreDrawer is set, it paints the frame background and takes over background colour changes.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.ui.cadre.CadreDrawer;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

final class JaugeView extends View {

    final WDJauge jauge;

    Drawable     fondDrawable = null;

    Paint        paint        = null;

    CadreDrawer  dessinCadre  = null;

    public JaugeView(WDJauge link, Context context) {
        super(context);
        jauge=link;
    }

    public final void setCouleur(int couleur) {
        // A colour of 0 removes the fill paint, so no bar is drawn unless fondDrawable is set.
        if (couleur == 0) {
            paint = null;
        } else {
            if (paint == null) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(couleur);
        }
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        int points = jauge.valeur;
        if (jauge.animateur != null && jauge.animateur.isEnCours()) {
            points = jauge.animateur.valeurAffichee;
        }
        int top = 0;
        // Horizontal width is proportional: width 300, range 0 to 100 and value 25 give 75.
        // Math.max(1, ...) avoids dividing by zero when min equals max.
        int width = (!jauge.isVertical()) ? (int) ((double) getWidth() * (points - jauge.valeurMin) / Math.max(1,
                jauge.valeurMax - jauge.valeurMin)) : getWidth();

        // A vertical gauge fills from the bottom: top is the top edge of the filled part.
        if (jauge.isVertical()) {
            top = getHeight() - (int) ((double) getHeight() * (points - jauge.valeurMin) / Math.max(1,
                    jauge.valeurMax - jauge.valeurMin));
        }
        if (fondDrawable != null) {
            fondDrawable.setBounds(0, top, width, getHeight());
            fondDrawable.draw(canvas);
        }
        else if (paint != null) {
            canvas.drawRect(0, top, width, getHeight(), paint);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (dessinCadre != null) {
            dessinCadre.dessinerFond(canvas, this, null);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void setBackgroundColor(int couleur) {
        if (dessinCadre != null) {
            dessinCadre.setCouleurFond(couleur);
            invalidate();
        }
        else {
            Drawable drawBackground = getBackground();
            if (drawBackground == null || drawBackground instanceof ColorDrawable) {
                // A fully transparent colour clears the background, and a background drawable that
                // is not a ColorDrawable is left unchanged.
                if (ColorUtils.getAlpha(couleur) == 0) {
                    setBackgroundDrawable(null);
                }
                else {
                    super.setBackgroundColor(couleur);
                }
            }
        }
    }
}
