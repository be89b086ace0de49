package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.print.PrintFont;
import fr.pcsoft.wdjava.ui.color.Color;

public final class PrintPage implements PrintFont
{
  private int pageNumber;
  TextMetrics owner;
  Color device;

  PrintPage(TextMetrics owner)
  {
    this.device = Color.getDefault();
    this.owner = owner;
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
    this.owner = null;
    this.device = null;
  }

  @Override
  public final void setColor(Color paper)
  {
    this.device = paper;
  }

}
