package fr.pcsoft.wdjava.print.export;

import fr.pcsoft.wdjava.print.PrintCanvas;
import fr.pcsoft.wdjava.print.Printer;

/** The page of a print job exported to a file (the PDF destination). */
public class ExportCanvas extends PrintCanvas {

    /**
     * Draws exactly as PrintCanvas; prepare() picks it for PdfPrinter destinations.
     */
    public ExportCanvas(Printer printer) {
        super(printer);
    }
}
