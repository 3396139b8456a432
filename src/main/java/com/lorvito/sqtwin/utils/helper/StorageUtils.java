/*
 * Returns a named subdirectory of the app cache, creating it if absent; it prefers external
 * storage and falls back to internal storage when getExternalCacheDir returns null.
 */
package com.lorvito.sqtwin.utils.helper;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getCacheDirectory(Context context, String dirName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
