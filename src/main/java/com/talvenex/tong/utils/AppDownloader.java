/*
 * Downloads one file at a time through FileDownloader into the app's cache directory, reports
 * progress as a percentage on the UI thread, and hands the finished file to AppUtils.installApp. A
 * single shared instance keeps the context, listener, target path and task id between calls.
 * setContext must come before download, because download reads the cache directory and setContext
 * runs FileDownloader.setup. setListener should come before progress arrives. Each download
 * overwrites filePath and downloadId, so cancel reaches only the most recent task.
 */
package com.talvenex.tong.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class AppDownloader {
    /**
     * Holder class: the instance is created when getInstance first touches it, and class loading
     * makes that creation happen once.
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

    /**
     * Calls the listener directly, so a listener must have been set before any progress or error
     * is reported.
     */
    private void notifyProgress(int value, int total) {
        listener.onProgress(value, total);
    }

    private void postProgress(int value, int total) {
        ThreadUtils.runOnUiThread(() -> notifyProgress(value, total));
    }

    public AppDownloader download(String url) {
        // The file name is whatever follows the last slash, such as app.apk from files/app.apk;
        // with no slash, lastIndexOf gives -1 and the whole URL is used.
        String fileName = url.substring(url.lastIndexOf("/")+1);
        filePath = new File(context.getCacheDir(), fileName).getPath();

        downloadId = FileDownloader.getImpl().create(url)
                .setAutoRetryTimes(1)
                .setPath(filePath)
                .setForceReDownload(false)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Bytes per percent is totalBytes/100, so 250 of 1000 bytes gives 250/10 =
                        // 25; an unknown or zero total reports 0 rather than dividing by zero.
                        int progress = totalBytes > 0 ? (int) (soFarBytes / (totalBytes / 100F)) : 0;
                        postProgress(progress, 100);

                        Log.d("AppDownloadManager", "soFarBytes:"+soFarBytes + "  totalBytes:"+totalBytes);
                        Log.d("AppDownloadManager", progress+"%");
                        Log.d("AppDownloadManager", "------------------");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Forces a final 100 before installing the file from the task's own target
                        // path.
                        postProgress(100, 100);
                        AppUtils.installApp(task.getTargetFilePath());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // -1 reports failure to the listener over the same progress channel.
                        postProgress(-1, 100);
                        Log.d("AppDownloadManager", "error: " + e.getMessage());
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                })
                .start();

        return this;
    }

    public AppDownloader setContext(Context context) {
        this.context = context;
        // The setup must have run before download calls FileDownloader.getImpl.
        FileDownloader.setup(context);
        return this;
    }

    public AppDownloader setListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public void cancel() {
        FileDownloader.getImpl().pause(downloadId);
    }

    private AppDownloader() {

    }
}
