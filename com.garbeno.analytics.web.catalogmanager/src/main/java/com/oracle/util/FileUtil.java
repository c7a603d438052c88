/*
 * Static file helpers: an existence check, a writability probe based on an exclusive lock, and
 * byte-by-byte copying of a file either into the log or to another file.
 */
package com.oracle.util;

import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileUtil
{
    private FileUtil() {
    }

    public static boolean isFileExists(String strFilename) {
        File file = new File(strFilename);
        return file.exists();
    }

    public static boolean canWriteToFile(String strFilename) {
        FileOutputStream fos = null;
        FileChannel fChannel = null;
        boolean bCanWrite = false;
        try {
            // Append mode keeps the file's contents intact during the probe, though it still
            // creates the file when it does not exist.
            fos = new FileOutputStream(strFilename, true);
            fChannel = fos.getChannel();
            // tryLock returns null when another program holds a lock on the file, and throws
            // OverlappingFileLockException when this JVM already holds one; both cases end with
            // false.
            FileLock lock = fChannel.tryLock();
            if (lock != null) {
                bCanWrite = true;
                lock.release();
            } else {
                fChannel.close();
                fos.close();
            }
        } catch (Exception e) {
            bCanWrite = false;
            try {
                if (fChannel != null) {
                    fChannel.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable throwable) {
            }
        }
        return bCanWrite;
    }

    public static void copyContentsToLog(String strFilename) throws FileNotFoundException,
                                                                    IOException, GenericException {
        StringWriter swConsistencyMsg = new StringWriter();
        try {
            // Each byte value becomes one char of the same value, for example byte 0xE9 is logged
            // as U+00E9; any failure is swallowed and whatever was read so far, possibly nothing,
            // is still logged.
            BufferedInputStream bisFile = new BufferedInputStream(new FileInputStream(strFilename));
            int iChar = bisFile.read();
            while (iChar != -1) {
                swConsistencyMsg.write(iChar);
                iChar = bisFile.read();
            }
            bisFile.close();
        } catch (Throwable throwable) {
        }
        LogHandler.logInfo(swConsistencyMsg.toString(), true);
    }

    public static void copy(String strSourceFilename,
                            String strTargetFilename) throws FileNotFoundException,
                                                             IOException, GenericException {
        // IOException is logged and rethrown to the caller, while any other Throwable is only
        // logged and swallowed.
        try {
            BufferedInputStream bisFile =
                new BufferedInputStream(new FileInputStream(strSourceFilename));
            // The target file is created or truncated before copying begins.
            BufferedOutputStream bosFile =
                new BufferedOutputStream(new FileOutputStream(strTargetFilename));
            int iChar = bisFile.read();
            while (iChar != -1) {
                bosFile.write(iChar);
                iChar = bisFile.read();
            }
            bisFile.close();
            bosFile.close();
        } catch (IOException ioException) {
            LogHandler.logInfo("File copy failed!!!", true);
            throw ioException;
        } catch (Throwable throwable) {
            LogHandler.logInfo("File copy failed!!!", true);
        }
    }
}
