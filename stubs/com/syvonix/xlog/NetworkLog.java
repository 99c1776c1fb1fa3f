// Stand-in for com.syvonix.xlog.NetworkLog (the applet SDK's log module, not in the tree): logs the
// applet runtime's requests, responses and downloads to android.util.Log.
package com.syvonix.xlog;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Response;

public final class NetworkLog {

    private static final String TAG = "NetworkLog";

    private NetworkLog() {}

    public static void logRequest(Call<?> call, String appletId) {
        Log.d(TAG, "[" + appletId + "] request " + call.request().method() + " " + call.request().url());
    }

    public static void logResponse(Response<?> response, String appletId, String url) {
        Log.d(TAG, "[" + appletId + "] response " + response.code() + " " + url);
    }

    public static void logDownloadStart(String appletId, String url) {
        Log.d(TAG, "[" + appletId + "] download start " + url);
    }

    public static void logDownloadResult(boolean success, String appletId, String url, String fileName, String error) {
        if (success) {
            Log.d(TAG, "[" + appletId + "] download done " + url + " -> " + fileName);
        } else {
            Log.w(TAG, "[" + appletId + "] download failed " + url + " (" + fileName + "): " + error);
        }
    }
}
