/*
 * Drop-down spinner for a combo that paints the combo's frame behind its content and a button with
 * an arrow at its right edge. The arrow appears only when the combo has a button frame and the
 * frame drawn here is not a CadreBorder. Before the list opens, performClick hands the combo to a
 * ChampAdapter when a selection listener is set.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.champs.ChampAdapter;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

final class ComboSpinner extends Spinner {
   final WDCombo combo;

   ComboSpinner(WDCombo link, Context context) {
      super(context, MODE_DROPDOWN);
      combo = link;
   }

   @Override
   protected final void dispatchDraw(Canvas canvas) {
      boolean tracerFleche = combo.cadreBouton != null;
      // The frame is painted only when no background drawable is set, and a CadreBorder frame then
      // suppresses the arrow.
      if (getBackground() == null && combo.cadre != null) {
         combo.cadre.dessinerFond(canvas, this, null);
         if (combo.cadre instanceof CadreBorder) {
            tracerFleche = false;
         }
      }
      super.dispatchDraw(canvas);
      if (tracerFleche) {
         int largeurFleche = WDCombo.largeurBouton;
         int hauteurFleche = getHeight();
         int xFleche = getWidth() - largeurFleche;

         int yFleche;

         if (combo.cadre != null) {
            // The button sits inside the frame: it loses one thickness at the top and one at the
            // bottom, and moves left by one thickness.
            int largeurCadre = combo.cadre.getEpaisseur();
            hauteurFleche -= 2 * largeurCadre;
            xFleche -= largeurCadre;
            yFleche = largeurCadre;
         }
         else {
            yFleche = 0;
         }

         combo.cadreBouton.dessinerZone(canvas, xFleche, yFleche, largeurFleche, hauteurFleche, null);
         // The size variables are reused for the arrow's origin, centred in the button. For
         // example, width 200, button 40, arrow 10, frame 2 and height 50 put the button at x 158,
         // y 2 with height 46, and the arrow at x 173, y 20.
         largeurFleche = (int) (xFleche + Math.ceil((largeurFleche - WDCombo.tailleFleche) / 2.0));
         hauteurFleche = (int) (yFleche + Math.ceil((hauteurFleche - WDCombo.tailleFleche) / 2.0));

         // The Paint is created once on first use and kept on the combo.
         if (null == combo.paintFleche) {
            combo.paintFleche = new Paint();
         }
         DrawUtils.dessinerFleche(canvas, largeurFleche, hauteurFleche, WDCombo.tailleFleche, combo.couleurFleche, combo.paintFleche);
      }
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      super.onClick(dialog, which);
   }

   @Override
   public final boolean performClick() {
      SpinnerAdapter adapter = getAdapter();
      if (combo.ecouteurSelection != null && adapter instanceof ChampAdapter) {
         ((ChampAdapter) adapter).champ = combo;
      }
      return super.performClick();
   }
}
