package fr.pcsoft.wdjava.print.metrics;

import fr.pcsoft.wdjava.ui.dessin.paint.Surface;

/** A PDF page as a drawing surface: its document and its content stream, where PostScriptPainter writes. */
public abstract class PdfSurface extends PrintSection implements Surface {

    /**
     * Both start null and stay so until set from this package.
     */
    PdfDocument document = null;
    TextSection content = null;
}
