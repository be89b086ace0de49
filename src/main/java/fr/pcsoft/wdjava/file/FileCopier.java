/*
 * Copies or moves files for a runtime copy function. copyWithFlags checks its arguments, reads the
 * option bits and calls copyRecursive. copyRecursive either copies one named file or expands a
 * wildcard pattern, optionally descending into subfolders. Every file goes through copyFile, which
 * resolves a folder target, may ask before replacing and then renames or streams the data. One
 * WDBooleen is shared by the whole operation, so a dialog choice carries over to later files.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileCopier
{
    /**
     * Message keys, a class name and a platform name, looked up by position, so the order of the
     * entries in the static block fixes each index.
     */
    private static final String[] resourceKeys;

    /**
     * Works in place: each char is XORed with one of five keys picked by its position modulo 5, so
     * positions 0, 5 and 10 share a key. The result is interned.
     */
    private static String decodeString(char[] chars)
    {
        int i = 0, len = chars.length;
        while (len > i)
        {
            char c = chars[i];
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 45;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 20;
            }
            chars[i] = (char) (key ^ c);
            i++;
        }
        return new String(chars).intern();
    }

    /**
     * destFile may be a folder, in which case the file keeps its name inside it. writeEnabled may
     * be cleared here, and clearing it stops the prompts for every later file of the same
     * operation.
     */
    private static void copyFile(File sourceFile, File destFile, WDBooleen writeEnabled, boolean isCut)
            throws IOException
    {
        FileInputStream fi = null;
        FileOutputStream fs = null;

        // Copying a file onto itself is refused with an IOException that has no message, which
        // copyWithFlags wraps into a FileException. Canonical paths catch differently written
        // paths to the same file.
        if (destFile.exists()
                && destFile.getCanonicalPath().equals(sourceFile.getCanonicalPath()))
        {
            throw new IOException();
        }

        // Example: source /a/f.txt and an existing folder /b give /b/f.txt, and the overwrite
        // check below applies to that path.
        if (destFile.isDirectory())
        {
            destFile = FileUtils.toFile(destFile.getPath() + File.separatorChar
                    + sourceFile.getName());
        }

        if (writeEnabled.getBoolean() && destFile.exists())
        {
            fr.pcsoft.wdjava.ui.dialogue.DialogueFichier aDialogueFichier = null;
            try
            {
                // The instance is only tested for null. If it cannot be created, the failure is
                // logged, no question is asked and the file is overwritten.
                aDialogueFichier = (fr.pcsoft.wdjava.ui.dialogue.DialogueFichier) Class
                        .forName(resourceKeys[2]).newInstance();
            }
            catch (Exception e)
            {
                WDErrorLogger.logError(resourceKeys[3], e);
            }
            if (aDialogueFichier != null)
            {
                // 0 skips this file, 2 aborts the copy, 4 stops asking for the next files
                switch (fr.pcsoft.wdjava.ui.dialogue.DialogueEcrasement.getInstance().show())
                {
                    case 0:
                        return;
                    case 2:
                        throw new IOException(Messages.getMessage(resourceKeys[4], new String[0]));
                    case 4:
                        writeEnabled.setValeur(false);
                        break;
                }
            }
        }

        // Creates missing parent folders so that a new destination tree can be written.
        if (destFile.getParentFile() != null)
            destFile.getParentFile().mkdirs();

        if (isCut)
        {
            sourceFile.renameTo(destFile);
        }
        else
        {
            // An existing file is truncated when FileOutputStream opens it, so an overwrite starts
            // from empty content.
            destFile.createNewFile();
            try
            {
                fi = new FileInputStream(sourceFile);
                fs = new FileOutputStream(destFile);

                // The platform named by resourceKeys[1] uses a plain buffered loop; every other
                // platform uses the channel transfer.
                if (fr.pcsoft.wdjava.core.application.PlatformInfo.platformName.equals(resourceKeys[1]))
                {
                    byte[] buffer = new byte[1024];
                    int taille;
                    while ((taille = fi.read(buffer)) > 0)
                        fs.write(buffer, 0, taille);
                }
                else
                {
                    FileChannel inputChannel = null;
                    FileChannel outputChannel = null;
                    try
                    {
                        inputChannel = fi.getChannel();
                        outputChannel = fs.getChannel();
                        long position = 0;
                        long inputSize = inputChannel.size();
                        // Upper bound on the bytes asked for in each transferTo call.
                        long maxSize = 67076096;
                        long bytesTransfered;
                        while (position < inputSize)
                        {
                            // transferTo may move fewer bytes than asked, so position advances by
                            // the count it returns. Example: a 150,000,000-byte file needs at
                            // least three calls.
                            bytesTransfered = inputChannel.transferTo(position, maxSize, outputChannel);
                            position += bytesTransfered;
                        }
                    }
                    finally
                    {
                        // Close errors are swallowed so they cannot replace an exception raised by
                        // the copy.
                        try
                        {
                            if (inputChannel != null)
                            {
                                inputChannel.close();
                            }
                            if (outputChannel != null)
                            {
                                outputChannel.close();
                            }
                        }
                        catch (IOException e)
                        {
                        }
                    }
                }
            }
            finally
            {
                try
                {
                    if (fi != null)
                    {
                        fi.close();
                    }
                    if (fs != null)
                    {
                        fs.close();
                    }
                }
                catch (IOException e)
                {
                }
            }
        }
    }

    /**
     * Bit 1 of flags enables subfolder handling for wildcard sources, and bit 4 sets the starting
     * value of the WDBooleen that turns on the overwrite prompt. Example: flags 5 sets both. The
     * final false means this entry point always copies and never moves.
     */
    public static final void copyWithFlags(String source, String dest, int flags)
    {
        boolean overwriteAllowed = false;
        boolean copyContentsOnly = false;

        copyContentsOnly = (flags & 1) == 1;
        overwriteAllowed = (flags & 4) == 4;
        if (source.equals("") || dest.equals(""))
        {
            fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(Messages.getMessage(
                    resourceKeys[5],
                    new String[0]));
        }
        // A wildcard in the destination is rejected, and the message names the function being run.
        if (dest.indexOf('*') != -1 || dest.indexOf('?') != -1)
        {
            String s = Messages.getMessage(resourceKeys[6],
                    WDAppelContexte.getContexte().getFunctionName());
            fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(s);
        }

        try
        {
            copyRecursive(source, dest, new WDBooleen(overwriteAllowed), copyContentsOnly, false);
        }
        catch (IOException e)
        {
            // Every IOException, including the refusal to copy a file onto itself, becomes a
            // FileException that quotes both paths.
            String s2 = Messages.getMessage(resourceKeys[8], source, dest);
            throw new fr.pcsoft.wdjava.file.FileException(s2, e.getMessage());
        }
    }

    /**
     * Without * or ?, source must name an existing regular file. With them, the matching regular
     * files go into dest, which is created as a folder when needed.
     */
    private static void copyRecursive(String source, String dest,
                                      WDBooleen overwriteAllowed, boolean copyContentsOnly, boolean isCut)
            throws IOException
    {
        File aFichier = FileUtils.toFile(source);
        if (source.indexOf('*') == -1 && source.indexOf('?') == -1)
        {
            // A folder and a missing path get different messages.
            if (aFichier.exists() && aFichier.isFile())
            {
                copyFile(aFichier, FileUtils.toFile(dest), overwriteAllowed, isCut);
            }
            else
            {
                if (aFichier.isDirectory())
                    throw new fr.pcsoft.wdjava.file.FileException(Messages.getMessage(
                            resourceKeys[12],
                            aFichier.toString()));
                throw new fr.pcsoft.wdjava.file.FileException(Messages.getMessage(
                        resourceKeys[0],
                        aFichier.toString()));
            }
        }
        else
        {
            File destFile = FileUtils.toFile(dest);
            File[] listeFichiers = FileUtils.listMatchingFiles(source);
            if (copyContentsOnly)
            {
                int separatorIndex = source.lastIndexOf(File.separatorChar);
                // A move descends only when the last path segment equals resourceKeys[11], while a
                // copy needs only a separator. A pattern with no separator never descends.
                if (separatorIndex != -1
                        && (!isCut || source.substring(separatorIndex + 1).equals(resourceKeys[11])))
                {
                    File aFile = FileUtils.toFile(source.substring(0, separatorIndex));
                    if (aFile.exists())
                    {
                        File[] sousFichiers = aFile.listFiles();
                        if (sousFichiers != null)
                        {
                            for (int i = 0; i < sousFichiers.length; i++)
                            {
                                if (sousFichiers[i].isDirectory())
                                {
                                    if (isCut)
                                    {
                                        sousFichiers[i]
                                                .renameTo(FileUtils.toFile(destFile.getPath()
                                                        + File.separatorChar + sousFichiers[i].getName()));
                                    }
                                    else
                                    {
                                        copyRecursive(
                                                sousFichiers[i].getPath()
                                                        + File.separatorChar
                                                        + source.substring(separatorIndex + 1, source.length()),
                                                destFile.getPath() + File.separatorChar
                                                        + sousFichiers[i].getName(),
                                                overwriteAllowed, copyContentsOnly, isCut);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        throw new fr.pcsoft.wdjava.file.FileException(Messages.getMessage(
                                resourceKeys[0],
                                aFile.toString()));
                    }
                }
            }
            // Subfolders are handled before the top-level files. When the listing is null, nothing
            // more happens and dest is not created.
            if (listeFichiers != null)
            {
                if (!destFile.isDirectory())
                {
                    // If dest cannot be created, the error manager is told and this level stops.
                    if (!destFile.mkdirs())
                    {
                        String s5 = Messages.getMessage(resourceKeys[10],
                                "" + destFile.toString());
                        fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(s5);
                        return;
                    }
                }
                for (int j = 0; j < listeFichiers.length; j++)
                {
                    // Folders in the listing are skipped and reached only through the
                    // copyContentsOnly branch. copyFile adds each file's own name to the folder.
                    if (!listeFichiers[j].isDirectory())
                    {
                        copyFile(listeFichiers[j], destFile, overwriteAllowed, isCut);
                    }
                }
            }
        }
    }

    /**
     * A one-character string gets an extra XOR before decodeString; longer strings pass through
     * unchanged.
     */
    private static char[] toXorChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) ((int) chars[0] ^ 0x14);
        return chars;
    }

    static
    {
        String[] values = new String[]{
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
        };
        resourceKeys = values;
    }
}
