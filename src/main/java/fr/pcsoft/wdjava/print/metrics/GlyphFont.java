/*
 * Abstract base for font metrics. It holds a bounding box, underline values and character widths,
 * and answers width and margin queries from them. Subclasses supply the descriptor, the name and
 * prepare.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.codepage.StringUtils;

public abstract class GlyphFont
{
  protected float left;
  protected float top;
  protected float right;
  protected float bottom;
  protected float underlinePosition = 0;
  protected float underlineThickness = 0;
  /**
   * Indexed by character code minus 32, so code 255 reads index 223; null until a subclass sets
   * it.
   */
  protected int[] glyphWidths = null;
  /**
   * A positive value gives every character this width and skips the table; -1 means widths come
   * from glyphWidths.
   */
  protected int fixedWidth = -1;

  public GlyphFont()
  {
  }

  public abstract FontDescriptor getFontDescriptor();

  protected abstract void prepare();

  public abstract String getFontName();

  public final int getCharWidth(char c)
  {
    int width = 0;
    if ( fixedWidth > 0)
    {
      width = fixedWidth;
    }
    else
    {
      int code = StringUtils.getCharCode(c);
      // Codes outside 32 to 255 get width 0. For example, code 65 reads glyphWidths[33].
      if (code >= 32 && code <= 255)
      {
        width = glyphWidths[code - 32];
      }
    }
    return width;
  }

  public final double getTop()
  {
    return top;
  }

  public final double getBottom()
  {
    return bottom;
  }

  /**
   * True as soon as any one of the four box values is non-zero.
   */
  public final boolean hasMargins()
  {
    return left != 0 || top != 0 || right != 0 || bottom != 0;
  }
}
