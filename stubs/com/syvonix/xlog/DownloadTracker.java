// Stand-in for com.syvonix.xlog.DownloadTracker (the applet SDK's log module, not in the tree): logs
// the start and the result of applet package downloads to android.util.Log.
package com.syvonix.xlog;

import android.util.Log;

public final class DownloadTracker {

    private static final String TAG = "DownloadTracker";

    private DownloadTracker() {}

    public static void onStart(String appletId, String url) {
        Log.d(TAG, "[" + appletId + "] start " + url);
    }

    public static void onResult(boolean success, String appletId, String url, String fileName, String error) {
        if (success) {
            Log.d(TAG, "[" + appletId + "] done " + url + " -> " + fileName);
        } else {
            Log.w(TAG, "[" + appletId + "] failed " + url + " (" + fileName + "): " + error);
        }
    }
}
