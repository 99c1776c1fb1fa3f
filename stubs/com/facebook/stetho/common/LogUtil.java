// Stand-in for com.facebook.stetho.common.LogUtil (Stetho 1.6.0 pulls about 20 AARs for the one
// LogUtil.e call the app makes): logs to android.util.Log under Stetho's tag.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {

    public static void e(String message) {
        Log.e("stetho", message);
    }
}
