package com.peldavel.shikshyashikshyak.utility;

import android.content.Context;
import android.net.Uri;

/**
 * The file system path of a Uri, resolved the same way as FilePathResolver.
 */
public class UriPathResolver {

    private final Context context;

    public UriPathResolver(Context context) {
        this.context = context;
    }

    public String getPath(Uri uri) {
        return new FilePathResolver(context).getPath(uri);
    }
}
