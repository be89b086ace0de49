/*
 * Holds one shared list of files with a read cursor and a mode flag, all reached through static
 * accessors that take the instance. The setters return the value just stored, and advanceIndex
 * lets a caller walk the files by index.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;

final class FileQueue
{
    /**
     * The single shared instance, created at class load. The private constructor starts it with no
     * files, index 0 and file mode on.
     */
    private static FileQueue instance = new FileQueue();
    private File[] files;
    private int index = 0;
    private boolean fileMode;

    private FileQueue()
    {
        this.files = null;
        this.index = 0;
        this.fileMode = true;
    }

    static FileQueue getInstance()
    {
        return instance;
    }

    static boolean setFileMode(FileQueue queue, boolean fileMode)
    {
        queue.fileMode = fileMode;
        return fileMode;
    }

    static File[] getFiles(FileQueue queue)
    {
        return queue.files;
    }

    static File[] setFiles(FileQueue queue, File[] files)
    {
        queue.files = files;
        return files;
    }

    static int resetIndex(FileQueue queue)
    {
        queue.index = 0;
        return 0;
    }

    // returns the index before incrementing it
    static int advanceIndex(FileQueue queue)
    {
        return queue.index++;
    }

    static boolean isFileMode(FileQueue queue)
    {
        return queue.fileMode;
    }

    static int getIndex(FileQueue queue)
    {
        return queue.index;
    }
}
