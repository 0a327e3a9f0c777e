package com.peldavel.shikshyashikshyak.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's Uri into a path on the file system. A file Uri gives its own path. A
 * content Uri gives the provider's data column when it has one; otherwise the content is copied
 * into the app's cache folder under its display name and that copy's path is returned. Returns
 * null when the content cannot be read.
 */
public class FilePathResolver {

    private final Context context;

    public FilePathResolver(Context context) {
        this.context = context;
    }

    public String resolvePath(Uri uri) {
        return getPath(uri);
    }

    public String resolve(Uri uri) {
        return getPath(uri);
    }

    public String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String dataPath = queryString(uri, MediaStore.MediaColumns.DATA);
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        return copyToCache(uri);
    }

    private String queryString(Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no such column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private String copyToCache(Uri uri) {
        String name = queryString(uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // Only the last part of the name is kept, so the copy stays inside the cache folder.
        name = new File(name).getName();
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File copy = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }
}
