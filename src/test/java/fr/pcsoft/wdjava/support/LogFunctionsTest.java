/*
 * Checks that LogFunctions.log sends a line to logcat at INFO level, as captured by Robolectric's
 * ShadowLog, and that LogFunctions.open creates the log file at the given path. FileLogger.close
 * is called at the end so the file opened here is not left open in the static logger.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertTrue;

import java.io.File;

import android.util.Log;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import fr.pcsoft.wdjava.log.FileLogger;

@RunWith(RobolectricTestRunner.class)
public class LogFunctionsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void lineGoesToLogcatAndOpenCreatesTheFile() {
        LogFunctions.log("constat 12 envoyé");
        // The message must match exactly and be logged at INFO.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.INFO && "constat 12 envoyé".equals(l.msg)));
        File f = new File(tmp.getRoot(), "journal.txt");
        assertTrue(LogFunctions.open(f.getPath()));
        assertTrue(f.exists());
        FileLogger.close();
    }
}
