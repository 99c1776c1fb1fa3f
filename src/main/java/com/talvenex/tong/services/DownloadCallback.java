package com.talvenex.tong.services;

import java.io.File;

/**
 * Progress and result of an HttpRequester download.
 */
public interface DownloadCallback {
    void onStart();

    /**
     * @param progress fraction done, 0 to 1
     * @param total    size of the file in bytes
     */
    void onProgress(float progress, long total);

    void onSuccess(File file);

    void onError(Throwable throwable);
}
