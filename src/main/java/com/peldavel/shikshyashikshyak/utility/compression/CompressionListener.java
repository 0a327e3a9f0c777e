package com.peldavel.shikshyashikshyak.utility.compression;

import java.io.File;
import java.util.List;

/**
 * Results of FileCompressor.compress. onSuccess and onError are called on the main thread.
 */
public interface CompressionListener {

    void onStart();

    /**
     * files holds one file per input file, in the input's order.
     */
    void onSuccess(List<File> files);

    void onError(Throwable error);
}
