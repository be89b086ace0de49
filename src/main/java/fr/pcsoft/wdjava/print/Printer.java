package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

import java.io.InputStream;

/** A print destination: the print functions draw on it in points, page by page, between begin() and end(). */
public interface Printer {

    /**
     * False when that printer cannot be chosen; PrinterSelector then throws.
     */
    boolean selectPrinter(String name);

    boolean selectTray(int tray, WDObjet trayName);

    String getPrinterName();

    int getPageCount();

    /**
     * WDCCommun.prepare calls this once per job, before making the canvas; finishJob calls end()
     * only after it.
     */
    void begin();

    void setPaperWidth(double width);

    void setPaperHeight(double height);

    double getPageWidth();

    double getPageHeight();

    double getResolution();

    void drawLine(double x1, double y1, double x2, double y2);

    PrintFont createFont(String name, double size, boolean bold, boolean italic, boolean underline, boolean strikeout, int charset);

    void drawRectangle(double x1, double y1, double x2, double y2, double radius, Color pen, Color fill, DashStyle dash);

    void drawRectangle(double x1, double y1, double x2, double y2, double radius, Color pen, Color fill, DashStyle dash, int lastPage);

    void drawImage(InputStream image, int width, int height, long length, double x, double y, double w, double h);

    void drawPicture(Picture picture, double x, double y, double w, double h);

    void setPageParameters(PageParameters parameters);

    PrintFont getFont();

    void setFont(PrintFont font);

    /** Draws a line of text with the current font, its top left corner at (x, y). */
    void drawText(String text, double x, double y);

    /**
     * PrintCanvas puts its line position back to 0 after this call.
     */
    void newPage();

    void end();

    void setOptions(String orientation, int copies);
}
