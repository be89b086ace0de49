/*
 * Holds the Canvas that CanvasGraphics draws on; release sets it to null.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Canvas;

public class CanvasSurface
  implements Surface
{
  public Canvas canvas = null;

  public CanvasSurface(Canvas canvas)
  {
    this.canvas = canvas;
  }

  public void release()
  {
    canvas = null;
  }
}
