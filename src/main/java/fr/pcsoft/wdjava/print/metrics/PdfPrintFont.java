/*
 * Pairs a PdfFont with a text color and a stored number for the print layer; release drops both
 * references.
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.print.PrintFont;
import fr.pcsoft.wdjava.ui.color.Color;

public final class PdfPrintFont implements PrintFont
{
  /**
   * Only stored and returned through setNumber and getNumber; nothing else here reads it.
   */
  private int pageNumber;
  PdfFont font;
  Color color;

  PdfPrintFont(PdfFont font)
  {
    // Text starts in the default color until setColor changes it.
    this.color = Color.getDefault();
    this.font = font;
  }

  @Override
  public final int getNumber()
  {
    return pageNumber;
  }

  @Override
  public final void setNumber(int count)
  {
    pageNumber = count;
  }

  @Override
  public final void release()
  {
    this.font = null;
    this.color = null;
  }

  @Override
  public final void setColor(Color color)
  {
    this.color = color;
  }

}
