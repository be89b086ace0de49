package fr.pcsoft.wdjava.zip;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The zip functions behind support/ZipFunctions: archives opened under a name (create, add a file, close),
 * each one a {@link ZipArchive}. A call answers 0 when it succeeds and throws a {@link ZipArchiveException} with the error
 * code otherwise.
 */
public final class ZipArchiveManager {

    /**
     * Keys are lower-cased names, so names match whatever their case. The map is shared by all
     * callers and guarded by the synchronized methods.
     */
    private static final Map<String, ZipArchive> archives = new HashMap<>();

    private ZipArchiveManager() {
    }

    /** Creates the archive file at the path (its folder too) and opens it under the name. */
    public static synchronized int create(String name, String path, int options) {
        ZipArchive archive = new ZipArchive(path);
        File parent = archive.archiveFile.getParentFile();
        // The folder is made only when missing; if mkdirs fails, code 2 is raised with the folder
        // path.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new ZipArchiveException(parent.getPath(), 2);
        }
        try {
            archive.createEmptyArchive();
        } catch (Exception e) {
            // Any failure to write the empty archive is reported as code 2 with the archive path.
            throw new ZipArchiveException(archive.archiveFile.getPath(), 2);
        }
        // The archive is registered only after its file exists. An archive already open under that
        // name is replaced without being closed.
        archives.put(name.toLowerCase(), archive);
        return 0;
    }

    /** Adds a file to the archive opened under the name, keeping its path when asked (without rootPath when given). */
    public static synchronized int addFile(String name, String filePath, String rootPath, boolean keepPaths) {
        // Any nonzero code from addEntries is raised as is, with the file path.
        int code = find(name).addEntries(new String[]{filePath}, keepPaths, rootPath);
        if (code != 0) {
            throw new ZipArchiveException(filePath, code);
        }
        return 0;
    }

    /** Closes the archive opened under the name: its file is complete after each addition. */
    public static synchronized int close(String name) {
        // An unknown name raises code 1 rather than closing nothing silently.
        find(name);
        archives.remove(name.toLowerCase());
        return 0;
    }

    private static ZipArchive find(String name) {
        ZipArchive archive = archives.get(name.toLowerCase());
        if (archive == null) {
            throw new ZipArchiveException(name, 1);
        }
        return archive;
    }
}
