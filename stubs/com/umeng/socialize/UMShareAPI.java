// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, not on Maven Central): the activity
// results a platform app would return; with no platform apps there is nothing to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {}

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
