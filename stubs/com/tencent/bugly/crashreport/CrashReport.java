// Stand-in for com.tencent.bugly.crashreport.CrashReport (Bugly; the served SDK uploads crash reports
// to Tencent's servers, which this build may not reach): crash reporting stays with the platform's
// default handler; init only notes that it was asked for.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private CrashReport() {}

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting not available in this build; uncaught exceptions go to the default handler");
    }
}
