/*
 * Decides whether a file lies inside one of the app's external files directories. The file's
 * canonical path is compared, ignoring case, with the path of each directory the Android context
 * returns. A path that cannot be resolved is logged and counted as outside.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;

import java.io.File;
import java.io.IOException;

public final class AppDirectoryChecker
{
    /**
     * Prefix of the log message written when the canonical path cannot be resolved.
     */
    private static final String errorPrefix;

    // decodes the obfuscated string constant
    static
    {
        char[] chars = ""
                .toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x78;
        int i = 0, len = chars.length;
        while (len > i)
        {
            char c = chars[i];
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 120;
            }
            chars[i] = (char) (key ^ c);
            i++;
        }
        errorPrefix = new String(chars).intern();
    }

    public static final boolean isInsideAppDirectory(File fichier)
    {
        String aPath;
        try
        {
            aPath = fichier.getCanonicalPath();
        }
        catch (IOException e)
        {
            WDErrorLogger.logError(errorPrefix + fichier.getPath(), e);
            return false;
        }

        // Entries can be null when a storage volume is not available, hence the skip below.
        for (File aFile : WDAppManager.getContext().getExternalFilesDirs(null))
        {
            if (aFile == null)
                continue;
            // Adding a separator to both sides rejects sibling prefixes such as /x/files2 against
            // /x/files. It also lets the directory itself match, since /x/files/ starts with
            // /x/files/.
            if ((aPath + File.separator).toLowerCase().startsWith(aFile.getPath().toLowerCase() + File.separator))
                return true;
        }
        return false;
    }
}
