/*
 * Sends print output to a PDF file: begin() creates the file's folders and opens a PdfDocument,
 * whose PostScriptPainter then draws lines, rectangles and text using one shared PaintState for
 * color, stroke and font. Sizes and coordinates are in points, which is why the resolution is 72.
 * The call order is begin(), then drawing and newPage(), then end(); document and painter are null
 * before begin() and after end().
 */
package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.print.PageParameters;
import fr.pcsoft.wdjava.print.PrintFont;
import fr.pcsoft.wdjava.print.PrintUnits;
import fr.pcsoft.wdjava.print.Printer;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.dessin.paint.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.JoinStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintState;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

import java.io.File;
import java.io.InputStream;

/** The PDF destination: a Printer that writes a PDF file through PdfDocument and its PostScriptPainter (points). */
public final class PdfPrinter implements Printer {

    private final File file;
    private PdfDocument document = null;
    private PostScriptPainter painter = null;
    private final PaintState state = new PaintState();
    private PrintFont font = null;
    /**
     * 0 until begin(), then 1 plus one per newPage(): after two newPage() calls getPageCount()
     * gives 3.
     */
    private int pages = 0;

    public PdfPrinter(File file) {
        this.file = file;
    }

    @Override
    public boolean selectPrinter(String name) {
        // A file has no printer or tray to choose, so both selections return false whatever the
        // argument.
        return false;
    }

    @Override
    public boolean selectTray(int tray, WDObjet trayName) {
        return false;
    }

    @Override
    public String getPrinterName() {
        // The target file's path serves as the printer name.
        return file.getPath();
    }

    @Override
    public int getPageCount() {
        return pages;
    }

    @Override
    public void begin() {
        // getAbsoluteFile lets a relative name still yield its folder; the parent is null only at
        // a file-system root.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        document = PdfDocument.open(file);
        painter = document.getGraphics();
        // The first page exists as soon as the document opens, so counting starts at 1.
        pages = 1;
        state.color = Color.getDefault().getARGB();
    }

    @Override
    public void setPaperWidth(double width) {
        // Paper sizes arrive in the print module's units and are kept in points, which
        // getPageWidth and getPageHeight return.
        document.width = PrintUnits.toPoints(width);
    }

    @Override
    public void setPaperHeight(double height) {
        document.height = PrintUnits.toPoints(height);
    }

    @Override
    public double getPageWidth() {
        return document.width;
    }

    @Override
    public double getPageHeight() {
        return document.height;
    }

    @Override
    public double getResolution() {
        return 72;
    }

    /**
     * Resets the shared state to a 1-wide stroke with butt caps and miter joins; a null color
     * becomes the default color and a null dash becomes SOLID.
     */
    private void pen(Color color, DashStyle dash) {
        state.color = color != null ? color.getARGB() : Color.getDefault().getARGB();
        state.setStroke(1, CapStyle.BUTT, dash != null ? dash : DashStyle.SOLID, JoinStyle.MITER, painter);
    }

    @Override
    public void drawLine(double x1, double y1, double x2, double y2) {
        // Lines use the default color and a solid stroke regardless of what a previous rectangle
        // set.
        pen(null, DashStyle.SOLID);
        painter.drawLine(x1, y1, x2, y2, state);
    }

    @Override
    public PrintFont createFont(String name, double size, boolean bold, boolean italic, boolean underline, boolean strikeout, int charset) {
        return new PdfPrintFont(new PdfFont(name, (float) size, bold, italic, underline, strikeout, 0));
    }

    @Override
    public void drawRectangle(double x1, double y1, double x2, double y2, double radius, Color pen, Color fill, DashStyle dash) {
        pen(pen, dash);
        // Corners become origin plus size: (10, 20) to (110, 70) draws a 100 × 50 rectangle at
        // (10, 20).
        painter.drawRect(x1, y1, x2 - x1, y2 - y1, state);
    }

    @Override
    public void drawRectangle(double x1, double y1, double x2, double y2, double radius, Color pen, Color fill, DashStyle dash, int lastPage) {
        drawRectangle(x1, y1, x2, y2, radius, pen, fill, dash);
    }

    @Override
    public void drawImage(InputStream image, int width, int height, long length, double x, double y, double x2, double y2) {
        // width, height and length describe the stream for StreamSection; the drawn box is x2 - x
        // by y2 - y.
        painter.drawImage(new StreamSection(image, width, height, length), x, y, x2 - x, y2 - y);
    }

    @Override
    public void drawPicture(Picture picture, double x, double y, double x2, double y2) {
        painter.drawImageFile(picture, x, y, x2 - x, y2 - y);
    }

    @Override
    public void setPageParameters(PageParameters parameters) {
        document.setPageSize(parameters);
    }

    @Override
    public PrintFont getFont() {
        return font;
    }

    @Override
    public void setFont(PrintFont font) {
        this.font = font;
    }

    @Override
    public void drawText(String text, double x, double y) {
        // Text drawn before any setFont gets a 10 pt BaseFont.e font, which then stays the current
        // font.
        if (font == null) {
            font = createFont(BaseFont.e.label, 10, false, false, false, false, 0);
        }
        // The current font must be a PdfPrintFont, as createFont returns; any other PrintFont type
        // throws ClassCastException.
        PdfPrintFont printFont = (PdfPrintFont) font;
        state.font = printFont.font;
        // The text color comes from the font, or the default color when it has none; at size 10
        // with a box bottom of 931, the baseline drops 9.31 pt.
        state.color = printFont.color != null ? printFont.color.getARGB() : Color.getDefault().getARGB();
        // (x, y) is the top of the line: the baseline lies the font box height below it
        painter.drawText(x, y + printFont.font.getSize() * printFont.font.metrics.getBottom() / 1000, text, state);
    }

    @Override
    public void newPage() {
        document.newPage();
        pages++;
    }

    @Override
    public void end() {
        // end() without begin(), or a second end(), does nothing; clearing both references means a
        // later draw call cannot reach the closed document.
        if (document != null) {
            document.close();
            document = null;
            painter = null;
        }
    }

    @Override
    public void setOptions(String orientation, int copies) {
        // one PDF file: copies and orientation are the reader's business
    }
}
