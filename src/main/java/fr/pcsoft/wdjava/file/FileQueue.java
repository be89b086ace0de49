package fr.pcsoft.wdjava.file;

import java.io.File;

final class FileQueue
{
    private static FileQueue instance = new FileQueue();
    private File[] files;
    private int index = 0;
    private boolean enabled;

    private FileQueue()
    {
        this.files = null;
        this.index = 0;
        this.enabled = true;
    }

    static FileQueue getInstance()
    {
        return instance;
    }

    static boolean setEnabled(FileQueue queue, boolean enabled)
    {
        queue.enabled = enabled;
        return enabled;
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

    static boolean isEnabled(FileQueue queue)
    {
        return queue.enabled;
    }

    static int getIndex(FileQueue queue)
    {
        return queue.index;
    }
}
