/*
 * Lays out a print job's text as a downward flow of lines and passes frames and images straight to
 * the Printer. The cursor y, in points, holds the top of the next line. addLine moves it down 12
 * points per line and starts a new page near the bottom, and reset returns it to the top. Zones
 * give each line its abscissa and font, and defaultZone (Helvetica 10) is used when none is set.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

import java.io.InputStream;

/** The page of a print job, in points: lines of text one under the other (a new page when full), frames, images. */
public class PrintCanvas {

    private static final String FAMILLE = "Helvetica";

    final Printer printer;
    private final PrintZone defaultZone;
    private PrintZone currentZone;
    private double y = 0;

    public PrintCanvas(Printer printer) {
        this.printer = printer;
        this.defaultZone = new PrintZone("", 0, printer.createFont(FAMILLE, 10, false, false, false, false, 0));
        this.currentZone = defaultZone;
    }

    /** Prints a line in the current zone's font, under the previous one. */
    public void addLine(String text, int mode) {
        // After setCurrentZone(null), lines go to the default zone.
        PrintZone zone = currentZone != null ? currentZone : defaultZone;
        double hauteur = 12;
        if (zone.font != null) {
            printer.setFont(zone.font);
        }
        // A new page starts when the line would end within two line heights (24 points) of the
        // bottom. For example, on an 842-point page a line at y = 810 ends at 822, which is past
        // 818, so it goes to a new page. At y = 0 the test is skipped, so a page's first line
        // never forces another page.
        if (y > 0 && y + hauteur > printer.getPageHeight() - 2 * hauteur) {
            printer.newPage();
            y = 0;
        }
        printer.drawText(text, zone.x, y);
        y += hauteur;
    }

    public PrintZone createTextZone(String text, double x, boolean bold, boolean italic, boolean underline, boolean strikeout, int format) {
        // The zone's font is Helvetica 10 with only the style flags applied; the zone keeps its
        // text and abscissa.
        return new PrintZone(text, x, printer.createFont(FAMILLE, 10, bold, italic, underline, strikeout, 0));
    }

    public void setCurrentZone(PrintZone zone) {
        currentZone = zone;
    }

    public PrintZone getDefaultZone() {
        return defaultZone;
    }

    public void drawRectangle(double x1, double y1, double x2, double y2, double radius, int width, Color pen, DashStyle frame) {
        printer.drawRectangle(x1, y1, x2, y2, radius, pen, null, frame);
    }

    public void drawRectangle(double x1, double y1, double x2, double y2, double radius, int width, Color pen, DashStyle frame, int lastPage) {
        printer.drawRectangle(x1, y1, x2, y2, radius, pen, null, frame, lastPage);
    }

    public double getWidth() {
        return printer.getPageWidth();
    }

    public double getHeight() {
        return printer.getPageHeight();
    }

    public double getResolution() {
        return printer.getResolution();
    }

    public void drawImage(InputStream image, int width, int height, long length, double x, double y, double x2, double y2) {
        printer.drawImage(image, width, height, length, x, y, x2, y2);
    }

    public void drawPicture(Picture picture, double x, double y, double x2, double y2) {
        printer.drawPicture(picture, x, y, x2, y2);
    }

    /** Back to the top of the page and the default zone. */
    public void reset() {
        y = 0;
        currentZone = defaultZone;
    }
}
