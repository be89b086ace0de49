/*
 * Row view for a list field. configurer sets the text, colours, font and row height, and a
 * uniform-height row style replaces the given height with the list's own. onDraw paints either the
 * list's selection banner or the row colour, depending on the selection mode, and then the text.
 * onMeasure fixes the size to the list view's width and the row height.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.types.CoreEnum;
import fr.pcsoft.wdjava.ui.champs.ChampTextView;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;
import fr.pcsoft.wdjava.ui.texte.TextUtils;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

final class ListeItemView extends TextView implements ChampTextView {

   final WDListe liste;

   private int hauteurLigne;

   private int couleurFond;

   protected int index;

   public ListeItemView(WDListe link, Context context) {
      super(context);
      index    = -1;

      liste    = link;
      hauteurLigne = liste.getHauteurLignePixels();
      couleurFond    = Color.WHITE;

      setPadding(2, 0, 2, 0);
      setBackgroundColor(Color.TRANSPARENT);
      ViewUtils.setAlignementTexte(this,TEXT_ALIGNMENT_GRAVITY);
   }

   @Override
   public final TextView asTextView() {
      return this;
   }

   @Override
   public final void setIndex(int indice) {
      index = indice;
   }

   @Override
   public final void configurer(String text, int couleurTexte, int couleurLigne, ResolvedFont policeTexte, int hauteurLigne) {
      setTextColor(couleurTexte);

      policeTexte.applyTo(this);

      if (liste.styleLigne != null && liste.styleLigne.getTypeHauteur() == CoreEnum.HAUTEUR_UNIFORME) {
         this.hauteurLigne = liste.getHauteurLignePixels();
      }
      else {
         this.hauteurLigne = hauteurLigne;
      }

      TextUtils.setTexte(this, text);

      couleurFond    = couleurLigne;
   }

   @Override
   protected final void onDraw(Canvas canvas) {
      boolean tracerBanniere = false;
      // Mode 99 follows the view's pressed or selected state. Modes 3 and 4 query the selection
      // model with the row index converted from model order to view order. Any other mode draws no
      // banner.
      switch (liste.selection.getSelectionMode()) {
         case 99:
            tracerBanniere = isPressed() || isSelected();
            break;
         case 3:
         case 4:
            tracerBanniere = liste.selection.isSelected(liste.convertirIndiceModeleVersVue(index));
            break;
      }

      if (tracerBanniere) {
         Drawable banner = liste.bandeauSelection;
         if (banner != null) {
            banner.setBounds(0, 0, getWidth(), getHeight());
            banner.draw(canvas);
         }
      }
      else if (couleurFond != Color.TRANSPARENT) {
         canvas.drawColor(couleurFond);
      }
      super.onDraw(canvas);
   }

   @Override
   protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Measure specs are ignored: the width comes from the list view's current width, which is 0
      // before that view is laid out.
      setMeasuredDimension(liste.vueListe.getWidth(), hauteurLigne);
   }
}
