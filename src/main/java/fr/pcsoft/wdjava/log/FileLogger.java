/*
 * Sends each message to DeviceInfo.logInfo and, while a file is open, also appends it to that file
 * followed by the value of the system property named by lookupStrings[3]. All state is static and
 * shared under the class lock: open() first calls close(), then opens the path for reading and
 * writing, moves to its end and sets logging. writeLine() checks the flags, and close() resets
 * them and drops the file. When writeLine runs off the main thread, the logInfo call is posted
 * through MainThread, while the file write happens at once on the calling thread.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.codepage.DeviceInfo;
import fr.pcsoft.wdjava.mainthread.MainThread;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileLogger
{
        /**
         * Built once at class load through encodeChars then decode; only index 3 is read here, as
         * the name of the system property appended after each message.
         */
        private static final String[] lookupStrings = {decode(encodeChars("")), decode(
                encodeChars("")), decode(encodeChars("")), decode(encodeChars("")) };
        private static RandomAccessFile file = null;
        /**
         * While true, writeLine also passes each message to DeviceInfo.logInfo; close() sets it
         * back to true.
         */
        private static boolean         ready = true;
        /**
         * True only between a successful open() and the next close(); file output is skipped while
         * it is false.
         */
        private static boolean         logging = false;
        /**
         * Checked first by writeLine; when true, nothing is logged anywhere.
         */
        private static boolean         disabled = false;
        
        static
        {
                // Runs once, when the class is first used, so a project close later calls close()
                // through ProjectCloseListener.
                WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
        }
        
        // XOR-decodes an obfuscated string with a 5-byte rolling key
        private static String decode(char[] array)
        {
                
                int l = array.length;
                for (int i = 0; l > i; i++)
                {
                        array[i] = (char) (array[i] ^ (i % 5 == 0 ? 4 : (i % 5 == 1 ? 102
                                : (i % 5 == 2 ? 83 : (i % 5 == 3 ? 12 : 69)))));
                }
                return new String(array).intern();
        }
        
        /**
         * Can be called with no file open: the flags are reset first, then the method returns
         * early when file is null.
         */
        public synchronized static void close()
        {
                try
                {
                        logging = false;
                        ready = true;
                        if (file == null)
                        {
                                return;
                        }
                        try
                        {
                                file.close();
                        }
                        catch (IOException e)
                        {
                        }
                }
                catch (ArrayIndexOutOfBoundsException e)
                {
                        throw e;
                }
                // An IOException from closing is ignored, and the reference is still cleared so
                // the next open() starts fresh.
                file = null;
        }
        
        /**
         * Returns true only if the file opened; on IOException, file stays null and logging stays
         * false, because close() already cleared them.
         */
        public synchronized static boolean open(String path)
        {
                close();
                try
                {
                        file = new RandomAccessFile(path, "rw");
                        // Moving to the current length makes each write append. Example: a
                        // 120-byte file gets its next line at offset 120.
                        file.seek(file.length());
                        logging = true;
                }
                catch (IOException e)
                {
                        file = null;
                }
                return logging;
        }
        
        public synchronized static void writeLine(final String message)
        {
                
                if ((disabled == false))
                {
                        // A NullPointerException anywhere inside is swallowed, so writeLine never
                        // passes one to its caller.
                        try
                        {
                                try
                                {
                                        if (ready)
                                        {
                                                if (MainThread.isMainThread() == false)
                                                {
                                                        MainThread.runOnMainThread(new LogWriteTask(message));
                                                }
                                                else
                                                {
                                                        DeviceInfo.logInfo(message);
                                                }
                                        }
                                        
                                        if (logging && (file != null))
                                        {
                                                try
                                                {
                                                        // writeBytes keeps only the low eight bits of each
                                                        // char, so characters above 255 are not stored as
                                                        // given; write errors are ignored.
                                                        file.writeBytes(new StringBuilder(message).append(
                                                                System.getProperty(lookupStrings[3])).toString());
                                                }
                                                catch (IOException e)
                                                {
                                                }
                                        }
                                }
                                catch (ArrayIndexOutOfBoundsException e)
                                {
                                        throw e;
                                }
                        }
                        catch (NullPointerException e)
                        {
                        }
                        
                }
        }

        // applies the extra key step used for single-character strings
        private static char[] encodeChars(String str)
        {
        	char[] data = str.toCharArray();
        	if (data.length == 1)
        	{
        		data[0] ^= 69;
        	}
        	return data;
        }

}
