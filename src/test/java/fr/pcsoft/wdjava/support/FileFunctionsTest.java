/*
 * Checks the file helpers in ResourceFunctions, CurrentPathFunction and ZipFunctions against real
 * files in a JUnit temporary folder that is emptied after each test. Each test writes its inputs
 * with the write helper, calls the helper under test, and then checks both the runtime value it
 * returns and the state of the disk read directly. Zip archives are referred to by a name shared
 * between createArchive, addFile and closeArchive, so those calls must come in that order.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The file functions the app calls as u and am (ResourceFunctions/FileFunctions, CurrentPathFunction) and the zip functions (av). */
@RunWith(RobolectricTestRunner.class)
public class FileFunctionsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaces any existing content with the UTF-8 bytes of the text and returns the same File so
     * calls can be chained.
     */
    private File write(File f, String text) throws Exception {
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void sizeIsMinusOneForAMissingFile() throws Exception {
        File f = write(new File(tmp.getRoot(), "photo1.jpg"), "12345");
        // "12345" is five bytes, so the size is 5; appending "x" names a file that does not exist,
        // and opEgal checks that the result equals -1.
        assertEquals(5, ResourceFunctions.getFileSize(f.getPath()).getLong());
        assertTrue(ResourceFunctions.getFileSize(f.getPath() + "x").opEgal(-1));
    }

    @Test
    public void copyCreatesTheTargetFolderAndFolderExists() throws Exception {
        File src = write(new File(tmp.getRoot(), "photo1.jpg"), "jpeg");
        File dst = new File(tmp.getRoot(), "photos/12-1.jpg");
        // The "photos" folder does not exist yet, so copyFile has to create the target's parent
        // itself.
        assertFalse(ResourceFunctions.directoryExists(dst.getParent()).getBoolean());
        assertTrue(ResourceFunctions.copyFile(src.getPath(), dst.getPath()).getBoolean());
        assertEquals("jpeg", new String(Files.readAllBytes(dst.toPath()), "UTF-8"));
        assertTrue(ResourceFunctions.directoryExists(dst.getParent()).getBoolean());
    }

    @Test
    public void maskDeleteRemovesFilesOnlyAndABlankMaskNothing() throws Exception {
        write(new File(tmp.getRoot(), "a.jpg"), "a");
        write(new File(tmp.getRoot(), "b.csv"), "b");
        new File(tmp.getRoot(), "photos").mkdir();
        // An empty mask returns false and deletes nothing; the three entries are still there.
        assertFalse(ResourceFunctions.deleteFiles("").getBoolean());
        assertEquals(3, tmp.getRoot().list().length);
        // The "*.*" mask removes a.jpg and b.csv but leaves the photos folder, the only entry
        // left.
        assertTrue(ResourceFunctions.deleteFiles(tmp.getRoot().getPath() + "/*.*").getBoolean());
        assertArrayEquals(new String[]{"photos"}, tmp.getRoot().list());
    }

    @Test
    public void writesATextFile() throws Exception {
        // The DAO2 folder is not created beforehand, so writeTextFile creates the missing parent
        // folder.
        File csv = new File(tmp.getRoot(), "DAO2/12-20240101-DAO.csv");
        assertTrue(ResourceFunctions.writeTextFile(csv.getPath(), "idconstat;date\n12;20240101\n").getBoolean());
        assertEquals("idconstat;date\n12;20240101\n", new String(Files.readAllBytes(csv.toPath()), "UTF-8"));
    }

    @Test
    public void rootIsTheExternalStorageFolder() {
        // The current path is the external storage directory, not the process's working directory.
        assertEquals(Environment.getExternalStorageDirectory().getPath(), CurrentPathFunction.currentPath().getString());
    }

    @Test
    public void zipCreateAddCloseListsItsEntries() throws Exception {
        File csv = write(new File(tmp.getRoot(), "12-20240101-DAO.csv"), "a;b\n1;2\n");
        File pdf = write(new File(tmp.getRoot(), "12-20240101-DAO.pdf"), "%PDF");
        String zip = tmp.getRoot().getPath() + "/out/12-20240101.zip";
        // Each zip call returns 0 on success.
        assertEquals(0, ZipFunctions.createArchive("MonArchive", zip).getInt());
        assertEquals(0, ZipFunctions.addFile("MonArchive", csv.getPath(), new WDEntier4(0)).getInt());
        assertEquals(0, ZipFunctions.addFile("MonArchive", pdf.getPath(), new WDEntier4(0)).getInt());
        assertEquals(0, ZipFunctions.closeArchive("MonArchive").getInt());
        // A second close of the same name returns 1, because that archive name is no longer open.
        assertEquals(1, ZipFunctions.closeArchive("MonArchive").getInt());
        List<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(zip)) {
            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                names.add(e.nextElement().getName());
            }
        }
        // Entries are stored under their bare file names, without the temporary folder path, and
        // in the order they were added.
        assertEquals("[12-20240101-DAO.csv, 12-20240101-DAO.pdf]", names.toString());
    }
}
