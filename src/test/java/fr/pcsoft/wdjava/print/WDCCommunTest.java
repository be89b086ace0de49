/*
 * Runs a print job into a PdfPrinter. The shared WDCCommun job gets the printer as its
 * destination, is prepared, receives 80 text lines and is finished. The printer must then report
 * two pages, and the written file must name the Helvetica font.
 */
package fr.pcsoft.wdjava.print;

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

import fr.pcsoft.wdjava.print.metrics.PdfPrinter;

/** A print job on the PDF destination: lines under each other, a new page past the foot, the file written at the end. */
@RunWith(RobolectricTestRunner.class)
public class WDCCommunTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPdfJobWritesItsPagesAtTheEnd() throws Exception {
        // The file sits in a subdirectory that does not exist yet, so writing it must create that
        // directory.
        File file = new File(tmp.getRoot(), "DAO2/12-20240101-DAO.pdf");
        PdfPrinter pdf = new PdfPrinter(file);
        WDCCommun job = WDCCommun.getInstance();
        job.setDestination(pdf);
        job.prepare();
        for (int i = 0; i < 80; i++) {
            // 80 lines overflow the first page, and the overflow must take exactly one more page.
            job.canvas.addLine("Ligne " + i, 1);
        }
        job.finishJob();
        assertEquals(2, pdf.getPageCount());
        // Read as ISO-8859-1, every byte maps to one char, so the PDF's text markers can be
        // searched directly.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("Helvetica"));
    }
}
