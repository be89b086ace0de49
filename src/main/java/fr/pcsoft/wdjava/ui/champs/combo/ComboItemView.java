/*
 * Row view for a combo's item list, a TextView that a caller sets up per item through configurer,
 * which applies the text, the text colour, the font, the row colour and the row height. At measure
 * time the height is forced to the configured row height. The row colour is painted only while the
 * row is neither selected nor pressed, so the platform's highlight stays visible in those states.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.ChampTextView;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;
import fr.pcsoft.wdjava.ui.texte.TextUtils;
import fr.pcsoft.wdjava.ui.utils.Dimensions;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

final class ComboItemView extends TextView implements ChampTextView {
   final WDCombo combo;

   private int hauteurLigne;

   private int couleurFond;

   protected int index;

   public ComboItemView(WDCombo link, Context context) {
      super(context);
      index    = -1;
      combo    = link;
      // Default row height in pixels until configurer supplies one.
      hauteurLigne = 48;
      couleurFond    = Color.WHITE;
      setPadding(Dimensions.margeGauche, 0, Dimensions.margeDroite, 0);
      // The view's own background stays transparent, and onDraw paints the row colour instead.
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
      this.hauteurLigne = hauteurLigne;
      TextUtils.setTexte(this, text);
      couleurFond = couleurLigne;
   }

   @Override
   protected final void onDraw(Canvas canvas) {
      if (!(isSelected() || isPressed())) {
         canvas.drawColor(couleurFond);
      }
      super.onDraw(canvas);
   }

   @Override
   protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Width keeps the measured value, while height ignores the spec and uses hauteurLigne.
      setMeasuredDimension(getMeasuredWidth(), hauteurLigne);
   }

}
