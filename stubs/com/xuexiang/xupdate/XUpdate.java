// Stand-in for com.xuexiang.xupdate.XUpdate (XUpdate library, not on Maven Central): entry point
// that starts an update check.
package com.xuexiang.xupdate;

import android.content.Context;

public final class XUpdate {

    private XUpdate() {}

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
