/*
 * Measures and empties a cache directory tree with recursive walks over File.listFiles. clearDir
 * first calls getDirSize to decide whether there is anything to remove. It then deletes every
 * child depth-first and leaves the directory itself in place.
 */
package com.lorvito.sqtwin.utils.helper;

import java.io.File;
import java.text.DecimalFormat;

public class CacheFileUtils {

    /** Deletes everything under dir; true when there was something to delete. */
    public static boolean clearDir(File dir) {
        // A tree that holds only empty files or empty subfolders measures 0, so it is left
        // untouched and false is returned.
        if (dir == null || getDirSize(dir) == 0) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return true;
    }

    /** Size of dir as text, e.g. "0.00KB", "1.25MB". */
    public static String getDirSizeText(File dir) {
        double size = getDirSize(dir);
        DecimalFormat format = new DecimalFormat("0.00");
        // Below 1 MiB the size is shown in KB, e.g. 512 bytes gives "0.50KB", while 1572864 bytes
        // gives "1.50MB".
        if (size < 1024 * 1024) {
            return format.format(size / 1024) + "KB";
        }
        return format.format(size / 1024 / 1024) + "MB";
    }

    private static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // Children are removed before the file itself because File.delete fails on a non-empty
        // directory; listFiles returns null for plain files, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
