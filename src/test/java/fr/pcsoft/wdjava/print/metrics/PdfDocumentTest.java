/*
 * Writes small PDFs with PdfDocument and its PostScriptPainter, then inspects the raw bytes. The
 * first test follows the trailer to the cross-reference table and checks that each listed offset
 * starts the line of the object with that number. The second checks that a -90 degree font puts a
 * quarter-turn matrix in the page content. The third checks that an image whose save fails is
 * embedded from toBytes instead.
 */
package fr.pcsoft.wdjava.print.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.ui.color.Background;
import fr.pcsoft.wdjava.ui.dessin.paint.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.JoinStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintState;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;

/** The PDF writer: pages with text and lines, then close writes the objects and a cross-reference table. */
@RunWith(RobolectricTestRunner.class)
public class PdfDocumentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void closeWritesEveryObjectAtItsCrossReferenceOffset() throws Exception {
        File file = tmp.newFile("12-20240101-DAO.pdf");
        PdfDocument pdf = PdfDocument.open(file);
        PostScriptPainter g = pdf.getGraphics();
        PaintState state = new PaintState();
        // Opaque black as an ARGB value.
        state.color = 0xFF000000;
        state.font = new PdfFont("Arial", 12, true, false, false, false, 0);
        state.setStroke(1, CapStyle.BUTT, DashStyle.SOLID, JoinStyle.MITER, g);
        assertTrue(g.drawText(20, 20, "Constat 12", state));
        assertTrue(g.drawLine(20, 30, 180, 30, state));
        // The second page adds a second content stream and a second page object, both counted in
        // the size checked below.
        pdf.newPage();
        g.drawText(20, 20, "Page 2", state);
        pdf.close();

        byte[] bytes = Files.readAllBytes(file.toPath());
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // The last non-blank line of the file is the byte offset of the cross-reference table, as
        // the trailer's startxref gives it.
        String[] tail = text.trim().split("\n");
        int xref = Integer.parseInt(tail[tail.length - 1].trim());
        // The offset must land on a newline, so element 0 is empty and element 1 is the subsection
        // line "first count", whose second number is the object count.
        String[] table = text.substring(xref).split("\n");
        assertEquals("", table[0]);
        int size = Integer.parseInt(table[1].split(" ")[1]);
        // 2 contents, 1 font (used on both pages), resources, page tree, 2 pages, catalog, info
        assertEquals(10, size);
        // Entry 0 is the head of the free list with generation 65535, in the fixed entry form that
        // ends with a space.
        assertEquals("0000000000 65535 f ", table[2]);
        // Each in-use entry is a ten-digit offset, generation 00000 and n. The line at that offset
        // must start with the object's own number; for example, entry 3 must point at a line
        // starting with 3.
        for (int n = 1; n < size; n++) {
            String entry = table[2 + n];
            assertTrue(entry, entry.endsWith(" 00000 n "));
            int offset = Integer.parseInt(entry.substring(0, 10));
            String line = text.substring(offset, text.indexOf('\n', offset));
            assertEquals("object " + n, String.valueOf(n), line.trim().split(" ")[0]);
        }
        // The Arial font must come out as the standard Helvetica-Bold font.
        assertTrue(text.contains("Helvetica-Bold"));
    }

    @Test
    public void negativeAngleTurnsTextClockwise() throws Exception {
        PdfDocument pdf = PdfDocument.open(tmp.newFile("angle.pdf"));
        PaintState state = new PaintState();
        state.color = 0xFF000000;
        // The font's angle is -90, which must turn the text clockwise.
        state.font = new PdfFont("Arial", 12, false, false, false, false, -90);
        assertTrue(pdf.getGraphics().drawText(20, 20, "Nord", state));
        // The current page's content is read straight from its buffer before the document is
        // closed.
        String content = pdf.currentPage.content.buffer.toString();
        pdf.close();
        // Rotating by -90 degrees gives cos = 0 and sin = -1, so the matrix values a b c d are
        // cos, sin, -sin, cos, that is 0 -1 1 0.
        assertTrue(content, content.contains(" 0 -1 1 0 "));
    }

    @Test
    public void pictureThatCannotBeSavedIsDrawnFromItsBytes() throws Exception {
        File file = tmp.newFile("image.pdf");
        PdfDocument pdf = PdfDocument.open(file);
        byte[] image = "IMAGE-BYTES".getBytes(StandardCharsets.ISO_8859_1);
        Picture picture = new Picture() {
            public Object getHandle() { return null; }
            public void setBackground(Background background) { }
            // saveToFile throws, so drawImageFile must fall back to toBytes and still report the
            // image as drawn.
            public boolean saveToFile(String path, int quality, String extension) { throw new IllegalStateException("disque plein"); }
            public byte[] toBytes(int quality, String extension) { return image; }
            public int getWidth() { return 2; }
            public int getHeight() { return 1; }
            public boolean hasAlpha() { return false; }
        };
        assertTrue(pdf.getGraphics().drawImageFile(picture, 10, 10, 20, 10));
        pdf.close();
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        // The stream length, 11 for these bytes, must stand on its own line, and the raw bytes
        // must follow in the file.
        assertTrue(text, text.contains("\n" + image.length + "\n") && text.contains("IMAGE-BYTES"));
    }
}
