/*
 * Wraps a RandomAccessFile opened on a file, together with its absolute path, an owner id and the
 * name of any encoding type FileUtils.readFileType reports for it. close releases the file,
 * deletes it when deleteOnClose is set, and clears every reference, so each object is used once.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class ManagedRandomAccessFile
{
    /**
     * The mode string passed to RandomAccessFile, built once at class load.
     */
    private static final String accessMode;
    String filePath = "";
    RandomAccessFile randomAccess = null;
    Integer ownerId = null;
    private boolean deleteOnClose = false;
    private String resolvedPath = null;

    // decodes the obfuscated string constant
    static
    {
        char[] chars = "".toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x2c;
        int i = 0, len = chars.length;
        while (len > i)
        {
            char c = chars[i];
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 44;
            }
            chars[i] = (char) (key ^ c);
            i++;
        }
        accessMode = new String(chars).intern();
    }

    public ManagedRandomAccessFile(File file, Integer ownerId) throws IOException
    {
        this.filePath = file.getAbsolutePath();
        this.ownerId = ownerId;
        // If opening fails, the IOException reaches the caller before the encoding is examined.
        this.randomAccess = new RandomAccessFile(file, accessMode);
        BomEncoding encType = FileUtils.readFileType(file);
        if (encType != null)
        {
            this.resolvedPath = encType.name;
        }
    }

    private void reset()
    {
        this.filePath = null;
        this.ownerId = null;
        this.randomAccess = null;
        this.resolvedPath = null;
    }

    public final void close() throws IOException
    {
        try
        {
            if (randomAccess != null)
            {
                randomAccess.close();
            }
        }
        finally
        {
            // Deletion and reset sit in the finally block, so they run even when closing the file
            // throws.
            if (deleteOnClose)
            {
                new File(filePath).delete();
            }
            // After reset, toString returns null.
            reset();
        }
    }

    @Override
    public final String toString()
    {
        return filePath;
    }
}
