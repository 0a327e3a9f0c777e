package com.peldavel.shikshyashikshyak.utility;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a multipart form part for an upload from the file at path. The part's type is the one the
 * content resolver gives for uri, else the one its file name suggests.
 */
public class FilePartFactory {

    public MultipartBody.Part createPart(String name, Uri uri, String path, Context context) {
        File file = new File(path);
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(file.getName());
        }
        if (type == null) {
            type = "application/octet-stream";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(type), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }
}
