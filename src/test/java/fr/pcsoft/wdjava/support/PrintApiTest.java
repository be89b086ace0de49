package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.InflaterInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The print functions as the app's PDF export uses them: a PDF destination, lines, the end of the job. */
@RunWith(RobolectricTestRunner.class)
public class PrintApiTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void printedLinesEndInThePdfFile() throws Exception {
        File file = new File(tmp.getRoot(), "DAO2/1-20240101-DAO.pdf");
        // The destination is set before the first line is added.
        PrintApi.setPdfDestination(file.getPath());
        assertTrue(PrintApi.addPrintItems("Constat 1").getBoolean());
        assertTrue(PrintApi.addPrintItems("Adresse").getBoolean());
        // The file is only complete once the job is finished.
        PrintApi.finishPrintJob();
        // the page's content stream is deflated (its keywords are hidden texts and stay blank)
        byte[] data = Files.readAllBytes(file.toPath());
        int debut = new String(data, StandardCharsets.ISO_8859_1).indexOf("x\u009c");
        assertTrue(debut > 0);
        // Inflating stops at the end of the zlib stream; the bytes after it are ignored.
        InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(data, debut, data.length - debut));
        String contenu = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(contenu, contenu.contains("Constat 1"));
        // Lines appear in the order they were added.
        assertTrue(contenu, contenu.indexOf("Constat 1") < contenu.indexOf("Adresse"));
    }
}
