package com.peldavel.shikshyashikshyak.utility;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded attachments are cached: the app's own folder on external storage (no storage
 * permission needed), or its internal files folder when external storage is not available.
 * Returned paths end with a separator, so callers append a file name directly.
 */
public class StorageHelper {

    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getStorageDirectory(Context context) {
        return getStoragePath(context);
    }
}
