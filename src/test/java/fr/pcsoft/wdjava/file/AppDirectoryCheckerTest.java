/*
 * Checks three file helpers under Robolectric. AppDirectoryChecker must accept a path under the
 * app's first external files directory and refuse a system path. FileCopier with a wildcard and
 * flag 1 must copy only matching files, including one in a subdirectory. BomInputStream must take
 * an encoding from a byte order mark, while FileUtils.detectFileType finds nothing in plain bytes.
 */
package fr.pcsoft.wdjava.file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDirectoryCheckerTest {

    @Test
    public void fileIsInsideTheAppStorageOnly() throws Exception {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0];
        // The directory is made canonical first, so the check compares resolved paths; the file
        // itself need not exist.
        assertTrue(AppDirectoryChecker.isInsideAppDirectory(new File(dir.getCanonicalFile(), "x.txt")));
        assertFalse(AppDirectoryChecker.isInsideAppDirectory(new File("/etc/hosts")));
    }

    @Test
    public void contentCopyWithPatternCopiesMatchingFilesOnly() throws Exception {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        File src = Files.createTempDirectory("src").toFile();
        // The destination sits next to the temporary source directory and does not exist
        // beforehand, so the copy must create it.
        File dest = new File(src.getParentFile(), src.getName() + "-copie");
        new File(src, "sous").mkdir();
        for (String nom : new String[] {"a.txt", "b.log", "sous/c.txt"}) {
            new File(src, nom).createNewFile();
        }
        // Only files matching *.txt are copied, and the one in the subdirectory keeps its relative
        // path under the destination.
        FileCopier.copyWithFlags(src.getPath() + File.separator + "*.txt", dest.getPath(), 1);
        assertTrue(new File(dest, "a.txt").exists());
        assertTrue(new File(dest, "sous/c.txt").exists());
        assertFalse(new File(dest, "b.log").exists());
    }

    @Test
    public void onlyAByteOrderMarkGivesAnEncoding() throws Exception {
        // FE FF is the UTF-16 big-endian byte order mark; the stream's encoding field holds the
        // detected value.
        byte[] texte = {(byte) 0xFE, (byte) 0xFF, 0, 'a'};
        assertSame(BomEncoding.UTF16_BE, new BomInputStream(new ByteArrayInputStream(texte)).encoding);
        // Two ASCII letters carry no recognised signature, so detectFileType returns null.
        assertNull(FileUtils.detectFileType(new byte[] {'a', 'b'}));
    }
}
