package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.print.export.ExportCanvas;
import fr.pcsoft.wdjava.print.metrics.PdfPrinter;
import fr.pcsoft.wdjava.print.noop.NoOpPrinter;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;

import java.util.LinkedList;
import java.util.Locale;

/**
 * The print job shared by the print functions: its destination (a Printer, none until one is chosen), its canvas
 * (made by prepare(), which begins the job) and its text zones; finishJob() ends it (the PDF file is then complete).
 */
public final class WDCCommun {

    /** The special characters of formatted print lines (hidden texts of this product: blank, they match nothing). */
    public static final String[] m_elFTD_tabSpecialCar = {"", "", "", "", "", "", ""};

    /**
     * One job per process: every print function shares this instance.
     */
    private static final WDCCommun instance = new WDCCommun();

    /**
     * Starts as a NoOpPrinter, so prepare() and finishJob() work before any setDestination.
     */
    Printer printer = new NoOpPrinter();
    public PrintCanvas canvas = null;
    public LinkedList<PrintZone> zones = null;

    private WDCCommun() {
    }

    public static WDCCommun getInstance() {
        return instance;
    }

    /** Ends the current job and prints the next one on this destination. */
    public synchronized void setDestination(Printer destination) {
        // The old destination gets its end() before the switch.
        finishJob();
        printer = destination;
    }

    public synchronized void prepare() {
        // Only the first call begins the job; later ones reuse the canvas until finishJob.
        if (canvas == null) {
            printer.begin();
            // PDF output gets an ExportCanvas, any other printer a plain PrintCanvas.
            canvas = printer instanceof PdfPrinter ? new ExportCanvas(printer) : new PrintCanvas(printer);
        }
    }

    public synchronized void finishJob() {
        if (canvas != null) {
            // end() is called only when prepare() began the job.
            printer.end();
            canvas = null;
        }
        // Zones are dropped even when no job was begun.
        zones = null;
    }

    public boolean isReady() {
        return true;
    }

    public PrintZone findZone(int number) {
        if (zones != null) {
            // The first zone with that number wins; no zones gives null.
            for (PrintZone zone : zones) {
                if (zone.number == number) {
                    return zone;
                }
            }
        }
        return null;
    }

    public void setZoneFormat(int number, String format) {
        PrintZone zone = findZone(number);
        if (zone == null) {
            throw new PrintException(String.valueOf(number));
        }
        zone.format = format;
    }

    /** A line that is a command of the print job; plain text (every line here) is printed by the caller. */
    public boolean processLine(String line, PrintCanvas target) {
        return false;
    }

    public String formatNumber(double value, boolean integer, boolean defaultPrecision) {
        // Integers round half up: 2.5 gives 3, -2.5 gives -2. Two decimals: 3.14159 gives "3.14".
        return integer ? String.valueOf(Math.round(value)) : String.format(Locale.ROOT, defaultPrecision ? "%s" : "%.2f", value);
    }

    public String getPrinterInfo() {
        String name = printer.getPrinterName();
        return name != null ? name : "";
    }

    /** Two numbers in a text ("210x297", "210;297", "210 297"). */
    public double[] parsePair(String pair) {
        // Splits on runs of characters other than digits, '.', ',' and '-': "210x297" gives 210
        // and 297, "12,5;8" gives 12.5 and 8. A comma is not a separator, so "210,297" is one
        // number.
        String[] parts = pair.trim().split("[^0-9.,-]+");
        try {
            return new double[]{Double.parseDouble(parts[0].replace(',', '.')), Double.parseDouble(parts[1].replace(',', '.'))};
        } catch (RuntimeException e) {
            throw new PrintException(pair);
        }
    }

    /** The pen of a frame: none when its width is 0 or less, else the default colour. */
    public static Color convertBrush(int width, int mode) {
        return width > 0 ? Color.getDefault() : null;
    }

    /** The line of a frame type: 0 none, 1 solid, 2 dashes, 3 dots. */
    public static DashStyle convertFrame(int type) {
        switch (type) {
            case 0:
                return DashStyle.NONE;
            case 2:
                return DashStyle.DASH;
            case 3:
                return DashStyle.DOT;
            default:
                return DashStyle.SOLID;
        }
    }
}
