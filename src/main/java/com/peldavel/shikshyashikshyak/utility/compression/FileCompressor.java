/*
 * Chains the work through RxJava. onStart runs synchronously on the caller's thread. compressFile
 * then runs for each input in turn on an io scheduler thread, and the finished list is delivered
 * on the main thread. If any file throws, the whole batch ends in onError and no partial list is
 * delivered. compressFile reads the image bounds first, picks a power-of-two sample size, decodes
 * the image and writes a new JPEG into cache/compressed.
 */
package com.peldavel.shikshyashikshyak.utility.compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Re-encodes images as JPEG in the app's cache folder, off the main thread:
 * FileCompressor.with(context, files).setLevel(level).compress(listener).
 * The level (1 to 5) sets the JPEG quality, 100 - 15 * level (level 3 gives 55), and images are
 * halved in size until their longer side is at most MAX_SIDE pixels. A file that is not a
 * readable image is passed on unchanged.
 */
public class FileCompressor {

    private static final int MAX_SIDE = 1920;

    private final Context context;
    private final List<File> files;
    /**
     * When setLevel is never called the level stays at 1, which gives quality 100 - 15 = 85.
     */
    private int level = 1;

    private FileCompressor(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    public static FileCompressor with(Context context, List<File> files) {
        return new FileCompressor(context, files);
    }

    public FileCompressor setLevel(int level) {
        // Out-of-range levels are clamped: 0 becomes 1 and 9 becomes 5, so quality always lies
        // between 25 and 85.
        this.level = Math.max(1, Math.min(5, level));
        return this;
    }

    public void compress(final CompressionListener listener) {
        listener.onStart();
        Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                List<File> result = new ArrayList<>();
                for (File file : files) {
                    result.add(compressFile(file));
                }
                return result;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> result) {
                        listener.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        listener.onError(error);
                    }
                });
    }

    private File compressFile(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // This pass reads only the header and allocates no pixels. Files that BitmapFactory cannot
        // read report a width or height that fails this check and are returned as they are.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Integer division is used. For example, a 5000x3000 image gives 5000 > 1920 at sample
        // size 1, 2500 > 1920 at 2 and 1250 at 4, so it is decoded at about 1250x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File dir = new File(context.getCacheDir(), "compressed");
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The check is dot > 0, so a name starting with a dot such as ".img" keeps its full name
        // as the base, while "photo.png" becomes "photo".
        String base = dot > 0 ? name.substring(0, dot) : name;
        File output = new File(dir, base + ".jpg");
        // createNewFile returns false when the name is taken, so this tries photo.jpg, then
        // photo_1.jpg, photo_2.jpg and so on, and never overwrites an earlier output. An
        // IOException here fails the batch.
        for (int i = 1; !output.createNewFile(); i++) {
            output = new File(dir, base + "_" + i + ".jpg");
        }
        try (OutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - 15 * level, out);
        } finally {
            // Recycling in finally frees the decoded pixels even when writing the JPEG throws.
            bitmap.recycle();
        }
        return output;
    }
}
