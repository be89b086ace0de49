/*
 * Printer that accepts every call and does nothing. Selection calls return false, name, font and
 * creation queries return null, counts and sizes return 0, and drawing, paging and setup calls
 * have empty bodies.
 */
package fr.pcsoft.wdjava.print.noop;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.print.PageParameters;
import fr.pcsoft.wdjava.print.PrintFont;
import fr.pcsoft.wdjava.print.Printer;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

import java.io.InputStream;

public final class NoOpPrinter implements Printer
{
  public NoOpPrinter()
  {
  }

  /**
   * Always reports failure, whatever the name.
   */
  @Override
  public final boolean selectPrinter(String nomImprimante)
  {
    return false;
  }

  /**
   * Always reports failure, whatever the tray.
   */
  @Override
  public final boolean selectTray(int nBac, WDObjet wdBac)
  {
    return false;
  }

  /**
   * Callers must cope with a null printer name.
   */
  @Override
  public final String getPrinterName()
  {
    return null;
  }

  /**
   * No page is ever counted, since newPage does nothing.
   */
  @Override
  public final int getPageCount()
  {
    return 0;
  }

  @Override
  public final void begin()
  {
  }

  @Override
  public final void setPaperWidth(double largeur)
  {
  }

  @Override
  public final void setPaperHeight(double hauteur)
  {
  }

  /**
   * Width, height and resolution are all 0.0. Dividing by them gives Infinity or NaN rather than
   * an exception, since they are doubles.
   */
  @Override
  public final double getPageWidth()
  {
    return 0.0D;
  }

  @Override
  public final double getPageHeight()
  {
    return 0.0D;
  }

  @Override
  public final double getResolution()
  {
    return 0.0D;
  }

  @Override
  public final void drawLine(double yGauche, double yGauche0, double yDroit, double yDroit0)
  {
  }

  /**
   * Returns null for every font request, so callers must check before calling setFont or using the
   * result.
   */
  @Override
  public final PrintFont createFont(String nomPolice, double taillePolice, boolean isGras, boolean isItalique, boolean isSouligne, boolean isBaraque, int nJeuCaractere)
  {
    return null;
  }

  @Override
  public final void drawRectangle(double largeurDocument, double hauteurDocument, double xPosTexte, double yPosTexte, double vitessePixelX, Color paintPlume, Color paintFond, DashStyle var)
  {
  }

  @Override
  public final void drawImage(InputStream isImage, int largeurImage, int hauteurImage, long tailleImage, double xDestination, double yDestination, double largeurDestination, double hauteurDestination)
  {
  }

  @Override
  public final void drawPicture(Picture dessinImage, double xDestination, double yDestination, double largeurDestination, double hauteurDestination)
  {
  }

  @Override
  public final void drawRectangle(double largeurDocument, double hauteurDocument, double xPosTexte, double yPosTexte, double vitessePixelX, Color paintPlume, Color paintFond, DashStyle var, int espacementLignes)
  {
  }

  @Override
  public final void setPageParameters(PageParameters parametresPage)
  {
  }

  @Override
  public final PrintFont getFont()
  {
    return null;
  }

  /**
   * The font is ignored, so getFont still returns null afterwards.
   */
  @Override
  public final void setFont(PrintFont page)
  {
  }

  @Override
  public final void drawText(String texte, double x, double y)
  {
  }

  @Override
  public final void newPage()
  {
  }

  @Override
  public final void end()
  {
  }

  @Override
  public final void setOptions(String orientation, int nombreCopie)
  {
  }
}
