// Stand-in for com.syvonix.xlog.FLog (the applet SDK's log module, not in the tree): writes to
// android.util.Log.
package com.syvonix.xlog;

import android.util.Log;

public final class FLog {

    private FLog() {}

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
