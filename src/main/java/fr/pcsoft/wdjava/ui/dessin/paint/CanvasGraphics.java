/*
 * Draws lines, text, rectangles, ovals and pictures onto the Canvas of a CanvasSurface through one
 * shared Paint, converting drawing units to pixels with density. Each draw method first asks
 * hasRequiredState whether the parts of the PaintState it needs would be visible. It then copies
 * those parts into the Paint with applyState, passing the same flag value to both. Pens write into
 * this same Paint, so settings left by one draw call remain for the next unless overwritten.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.FontCache;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;

public final class CanvasGraphics
  implements Graphics
{
  private Pen pen;
  private CanvasSurface surface = null;
  /**
   * Shared by every draw call and by every Pen made here; each call overwrites only the settings
   * it needs.
   */
  Paint paint = new Paint();

  /**
   * Multiplier from drawing units to pixels, left at 1 when scaling is off; for example, a 320 dpi
   * canvas gives 2.0.
   */
  public float density = 1.0F;

  public CanvasGraphics(Surface surface, boolean allowScale)
  {
    // The surface must be a CanvasSurface; any other Surface fails this cast.
    this.surface = ((CanvasSurface)surface);
    // scale relative to the 160 dpi baseline density
    if (allowScale)
      this.density = (this.surface.canvas.getDensity() / 160.0F);
  }

  // flags: 1 = color, 2 = stroke, 4 = shader, 8 = font
  private void applyState(PaintState state, int flags)
  {
    // Stroke is applied before color because Pen.apply sets the Paint alpha to the pen's alpha,
    // and setColor then restores the color's own alpha. Shader comes after both because Pen.apply
    // clears the shader.
    if (state != null)
    {
      if ((flags & 0x2) == 2)
      {
        final Stroke stroke =  state.stroke;
        if (stroke != null)
          stroke.apply();
      }
      
      if ((flags & 0x1) == 1)
        paint.setColor(state.color);
      
      if ((flags & 0x4) == 4)
      {
        final Shader shader = state.shader;
        if (shader != null)
          shader.apply();
      }

      if ((flags & 0x8) == 8)
      {
        // Before the font is set, text drawing clears the stroke width, shader, cap, join, miter
        // and dash effect left by earlier line or shape calls.
        paint.setStrokeWidth(0.0F);
        paint.setShader(null);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeMiter(10.0F);
        paint.setPathEffect(null);
        
        final ResolvedFont font=(ResolvedFont)state.font;
        if (font!=null)
        {
          paint.setTypeface(font.typeface);
          // Font size is scaled like coordinates; for example, size 13 at density 2 gives 26 px
          // text.
          paint.setTextSize(font.getSize() * density);
          paint.setFakeBoldText(font.isBold());
          paint.setUnderlineText(font.isUnderline());
          paint.setStrikeThruText(font.isStrikeThrough());
        }
      }
    }
  }

  private static boolean hasRequiredState(int flags, PaintState state)
  {
    // Every flagged part must be drawable: a stroke of nonzero width, a color with nonzero alpha,
    // a non-transparent shader, or a font; unflagged parts are ignored. The state must not be
    // null. For example, flags 3 with a fully transparent color return false, so nothing is drawn.
    return  (((flags & 0x2) != 2) || ((state.stroke != null) && (state.stroke.getWidth() != 0.0D))) && ((((flags & 0x1) != 1) || (ColorUtils.getAlpha(state.color) != 0))) && ((((flags & 0x4) != 4) || (state.shader != null) && (!state.shader.isTransparent()))) && (((flags & 0x8) != 8) || (state.font != null));
  }

  public final int toPixels(double value)
  {
    // The cast truncates toward zero; for example, 3 at density 1.5 gives 4, not 5.
    return (int)(this.density * value);
  }

  public final Stroke createStroke(double width, DashStyle dashStyle, CapStyle capStyle, JoinStyle joinStyle)
  {
    // DashStyle NONE means no outline, and the resulting null stroke then fails the stroke check
    // in hasRequiredState.
    switch (dashStyle)
    {
      case NONE:
        return null;
    }
    
    return new Pen(this, width, capStyle, joinStyle, dashStyle);
  }

  public final Stroke getStroke(int width)
  {
    Pen pen2;
    // Widths of 1 or less share one cached pen of width 1, made on first use; each wider width
    // gets a new pen.
    if (width <= 1)
    {
      if (this.pen == null)
        this.pen = new Pen(this, 1.0D);
      pen2 = this.pen;
    }
    else
    {
      return new Pen(this, width);
    }
    return pen2;
  }

  public final void reset()
  {
    if (pen != null)
    {
      // This drops the cached pen's dash effect, clears the Paint and releases the surface, so
      // afterwards both paint and surface are null.
      pen.resetEffect();
      pen = null;
    }
    paint = null;
    if (this.surface != null)
    {
      this.surface.release();
      this.surface = null;
    }
  }

  public final void setSurface(Surface surface)
  {
    // The previous surface is released, which nulls its canvas, before the new surface is kept.
    if (this.surface != null)
      this.surface.release();
    this.surface = ((CanvasSurface)surface);
  }

  public final boolean drawLine(double x1, double y1, double x2, double y2, PaintState state)
  {
    final int px1=toPixels(x1);
    final int py1=toPixels(y1);
    final int px2=toPixels(x2);
    final int py2=toPixels(y2);
    boolean bReturn=false;
    // Flags 3 need both a visible stroke and a visible color; without both, no line is drawn.
    if (hasRequiredState(3, state))
    {
      applyState(state, 3);
      this.surface.canvas.drawLine(px1, py1, px2, py2, paint);
      bReturn=true;
    }
    return bReturn;
  }

  public final boolean drawText(double x, double y, String line, PaintState state)
  {
    boolean bReturn = false;
    final int px = toPixels(x);
    final int py = toPixels(y);
    
    // A missing font is replaced by a default from FontCache, and that default is stored back into
    // the caller's state.
    if (state.font == null)
      state.font = FontCache.obtain("", 13.0f, 1);
    
    if (hasRequiredState(9, state))
    {
      applyState(state, 9);
      final Paint.FontMetrics metrics = paint.getFontMetrics();

      // Adding the ascent makes y the top of the text instead of its baseline; Android font
      // metrics report ascent as a negative value.
      final int baseY = (int) (py + Math.abs(metrics.ascent));
      // The angle is stored in radians. Rotation happens only for angles strictly between 0 and
      // 360 degrees, turns about the text origin on the baseline, and is undone after drawing.
      final double angle = Math.toDegrees(state.angle);
      
      if ((angle > 0) && (angle < 360))
        surface.canvas.rotate((float) angle, px, baseY);

      // Anti-aliasing is forced on for text and switched back off afterwards only if it was off
      // before.
      final boolean isAntialias = paint.isAntiAlias();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      StringBuffer txt = new StringBuffer();
      StringUtils.convert(line, txt);
      final String texteDraw = txt.toString();
      surface.canvas.drawText(texteDraw, px, baseY, paint);

      if ((angle > 0) && (angle < 360))
        surface.canvas.rotate((float) -angle, px, baseY);

      if (!isAntialias)
        paint.setAntiAlias(isAntialias);

      bReturn = true;
    }
    return bReturn;
  }

  public final boolean drawPicture(Picture picture, double width, double height)
  {
    double drawWidth;
    double drawHeight;

    if (picture == null)
      return false;
    // A negative size means the picture's full size; otherwise the size is scaled and capped at
    // the picture's size. For example, width 30 at density 2 on an 80 px wide picture gives 60.
    if (width < 0.0D)
      drawWidth = picture.getWidth();
    else
      drawWidth = Math.min(toPixels(width), picture.getWidth());

    if (height < 0.0D)
      drawHeight = picture.getHeight();
    else
      drawHeight = Math.min(toPixels(height), picture.getHeight());

    // The picture is always placed at the canvas origin; save and restore stop the clip from
    // affecting later draws.
    final int top = toPixels(0);
    final int left = toPixels(0);
    final int bottom = top + (int) drawHeight;
    final int right = left + (int) drawWidth;

    boolean bReturn = false;
    if (picture != null)
    {
      final Canvas canvas = surface.canvas;
      canvas.save();
      canvas.clipRect(left, top, right, bottom);
      // The handle must be an Android Bitmap, which is what BitmapPicture returns.
      canvas.drawBitmap((Bitmap) picture.getHandle(), left, top, null);
      canvas.restore();
      bReturn = true;
    }
    return bReturn;
  }

  public final Surface getSurface()
  {
    return this.surface;
  }

  public final Shader getShader(int color)
  {
    // The int is handed to the new SolidPaint as its color.
    return new SolidPaint(this, color);
  }

  public final boolean drawOval(double x, double y, double width, double height, PaintState state)
  {
  	int left=toPixels(x);
  	int top=toPixels(y);
  	// The far edges come from x + width and y + height before scaling, so each edge is truncated
  	// once.
  	int right=toPixels((x + width));
  	int bottom=toPixels((y + height));

    boolean bReturn = false;
    // The shape is filled first with the shader (flag 4), then outlined with stroke and color
    // (flags 3). Each pass runs only if its parts are visible, and the method returns true if
    // either pass ran.
    if (hasRequiredState(4, state))
    {
      applyState(state, 4);
      paint.setStyle(Paint.Style.FILL);
      this.surface.canvas.drawOval(new RectF(left, top, right, bottom), paint);
      bReturn = true;
    }
    if (hasRequiredState(3, state))
    {
      applyState(state, 3);
      paint.setStyle(Paint.Style.STROKE);
      this.surface.canvas.drawOval(new RectF(left, top, right, bottom), paint);
      bReturn = true;
    }
    return bReturn;
  }

  /**
   * Uses the same two passes as drawOval, a shader fill then a stroke outline, but draws a
   * rectangle.
   */
  public final boolean drawRect(double x, double y, double width, double height, PaintState state)
  {
  	int left=toPixels(x);
  	int top=toPixels(y);
  	int right=toPixels((x + width));
  	int bottom=toPixels((y + height));

    boolean bReturn = false;
    if (hasRequiredState(4, state))
    {
      applyState(state, 4);
      paint.setStyle(Paint.Style.FILL);
      this.surface.canvas.drawRect(left, top, right, bottom, paint);
      bReturn = true;
    }
    if (hasRequiredState(3, state))
    {
      applyState(state, 3);
      paint.setStyle(Paint.Style.STROKE);
      this.surface.canvas.drawRect(left, top, right, bottom, paint);
      bReturn = true;
    }
    return bReturn;
  }
}
