package fr.pcsoft.wdjava.file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;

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
        assertTrue(AppDirectoryChecker.isInsideAppDirectory(new File(dir.getCanonicalFile(), "x.txt")));
        assertFalse(AppDirectoryChecker.isInsideAppDirectory(new File("/etc/hosts")));
    }
}
