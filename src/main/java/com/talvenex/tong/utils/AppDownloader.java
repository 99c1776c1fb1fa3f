package com.talvenex.tong.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.i1_2;
import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.l_2;
import com.liulishuo.filedownloader.w_2;

import java.io.File;

/**
 * Call setContext before download, which needs it for the cache directory. Call setListener before
 * progress arrives, because progress is passed on without a null check.
 */
public class AppDownloader {
    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final AppDownloader INSTANCE = new AppDownloader();
    }

    public interface ProgressListener {
        void onProgress(int value, int total);
    }

    private ProgressListener listener;
    private DownloadManager downloadManager;
    private Context context;
    private String filePath;
    private int downloadId;

    public static AppDownloader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void notifyProgress(int value, int total) {
        listener.onProgress(value, total);
    }

    private void postProgress(int value, int total) {
        i1_2.s0(() -> notifyProgress(value, total));
    }

    public AppDownloader download(String url) {
        // The file name is the text after the last '/'. A query string stays in it, and a URL
        // without '/' is used whole.
        String fileName = url.substring(url.lastIndexOf("/")+1);
        filePath = new File(context.getCacheDir(), fileName).getPath();

        // Only the latest id is kept, so cancel reaches only the most recent download.
        downloadId = w_2.i().f(url)
                .J(1)
                .T(filePath)
                .n(false)
                .O(new l_2() {
                    @Override
                    protected void a(a_2 task) {

                    }

                    @Override
                    protected void h(a_2 task, int soFarBytes, int totalBytes) {
                        // Percent of total: 512 of 2048 bytes gives 2048 / 100 = 20.48 and 512 /
                        // 20.48 = 25.
                        int progress = (int) (soFarBytes / (totalBytes / 100F));
                        postProgress(progress, 100);

                        Log.d("AppDownloadManager", "soFarBytes:"+soFarBytes + "  totalBytes:"+totalBytes);
                        Log.d("AppDownloadManager", progress+"%");
                        Log.d("AppDownloadManager", "------------------");
                    }

                    @Override
                    protected void c(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void f(a_2 task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void g(a_2 task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void b(a_2 task) {
                        postProgress(100, 100);
                        d_2.I(task.V());
                    }

                    @Override
                    protected void d(a_2 task, Throwable e) {
                        // -1 is the only negative value sent and marks failure to the listener.
                        postProgress(-1, 100);
                        Log.d("AppDownloadManager", "error: " + e.getMessage());
                    }

                    @Override
                    protected void i(a_2 task, Throwable e, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void k(a_2 task) {

                    }
                })
                .start();

        return this;
    }

    public AppDownloader setContext(Context context) {
        this.context = context;
        w_2.I(context);
        return this;
    }

    public AppDownloader setListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public void cancel() {
        w_2.i().w(downloadId);
    }

    private AppDownloader() {

    }
}
