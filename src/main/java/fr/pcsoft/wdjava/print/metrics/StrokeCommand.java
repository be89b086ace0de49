/*
 * Stroke that turns its width, dash, cap and join settings into PDF line-state operators. apply
 * appends them to the painter's content buffer. Dash segment lengths scale with the line width
 * from two float base values, while the width itself is written unscaled.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.math.MathUtils;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.JoinStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.Stroke;

final class StrokeCommand implements Stroke
{
   PostScriptPainter generator;
   /**
    * Length of the short dash segment at width 1.
    */
   private final float baseWidth = 0.85F;
   /**
    * Length of the long dash segment and of the gaps at width 1.
    */
   private final float baseDash = 2.88F;
   private double lineWidth = 1.0D;
   private CapStyle cap;
   private DashStyle dash;
   private JoinStyle join;

   /**
    * The defaults are replaced at once by the arguments, which take effect as given.
    */
   public StrokeCommand(PostScriptPainter generator, double lineWidth, DashStyle dash, CapStyle cap, JoinStyle join)
   {
      this.cap = CapStyle.SQUARE;
      this.dash = DashStyle.SOLID;
      this.join = JoinStyle.MITER;
      this.generator = generator;
      this.lineWidth = lineWidth;
      this.cap = cap;
      this.dash = dash;
      this.join = join;
   }

   @Override
   public final void resetEffect()
   {
   }

   @Override
   public final double getWidth()
   {
      return this.lineWidth;
   }

   @Override
   public final CapStyle getCap()
   {
      return this.cap;
   }

   @Override
   public final DashStyle getDashStyle()
   {
      return this.dash;
   }

   @Override
   public final JoinStyle getJoinStyle()
   {
      return this.join;
   }

   /**
    * Text appended right after the dash pattern in the operator line.
    */
   private final static String operator;

   // Decodes the obfuscated constant
   static
   {
      char[] chars = "".toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 0x31;
      }
      for (int i = 0; i < chars.length; i++)
      {
         int mask;
         switch (i % 5)
         {
            case 0:
               mask = 13;
               break;

            case 1:
               mask = 46;
               break;

            case 2:
               mask = 109;
               break;

            case 3:
               mask = 126;
               break;

            default:
               mask = 49;
               break;
         }
         chars[i] = (char) (mask ^ chars[i]);
      }
      operator = new String(chars).intern();
   }

   @Override
   public final void apply()
   {
      int iCap = 0;

      // capIndex maps the cap's ordinal to a code: 2 gives PDF cap 1, 3 gives cap 2, and any other
      // code gives 0.
      switch (StrokeStyleMaps.capIndex[this.cap.ordinal()])
      {
         case 2:
            iCap = 1;
            break;

         case 3:
            iCap = 2;
            break;
      }
      double dBase = baseWidth;
      double dEpaisseut = dBase;
      // Exactly 1 keeps the base length; any other width is scaled and passed to MathUtils.round.
      // For example, width 2 rounds 1.7 for the short dash and 5.76 for the long one.
      if ( this.lineWidth != 1 )
      {
        dEpaisseut = MathUtils.round(this.lineWidth * baseWidth);
      }
      dBase = baseDash;
      double dEspace = dBase;
      if ( this.lineWidth != 1 )
      {
        dEspace = MathUtils.round(this.lineWidth * baseDash);
      }
      String dash = "";
      // Code 2 alternates long dash and gap, 3 uses short-gap-short-gap, and 4 uses
      // long-gap-short-gap. Any other code leaves the pattern empty.
      switch (StrokeStyleMaps.dashIndex[this.dash.ordinal()])
      {
         case 2:
            dash = dEspace + " " + dEspace;
            break;

         case 3:
            dash = dEpaisseut + " " + dEspace + " " + dEpaisseut + " " + dEspace;
            break;

         case 4:
            dash = dEspace + " " + dEspace + " " + dEpaisseut + " " + dEspace;
            break;
      }

      int iStyle = 0;
      // Join codes follow the cap mapping: 2 gives PDF join 1, 3 gives 2, and others give 0.
      switch (StrokeStyleMaps.joinIndex[this.join.ordinal()])
      {
         case 2:
            iStyle = 1;
            break;

         case 3:
            iStyle = 2;
            break;
      }

      // For example, width 1.0 with no dash, cap code 0 and join code 3 gives "1.0 w ", then
      // operator, then " 0 J 2 j" and a line feed.
      this.generator.context.content
      .append(this.lineWidth).append(' ').append('w').append(' ')
      .append("").append(dash)
      .append(operator).append(' ')
      .append(iCap).append(' ').append('J').append(' ')
      .append(iStyle).append(' ').append('j').append('\n');
   }
}
