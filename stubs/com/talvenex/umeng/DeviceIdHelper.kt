// Stand-in for com.talvenex.umeng.DeviceIdHelper, the app's Umeng/WeChat glue module, which is absent
// from the tree. It sits over the analytics and share stand-ins: init records whether the user agreed
// to the privacy terms (analytics events are passed on only then); WeChat sign-in has no WeChat app
// or share service here, so startWeiXinLogin logs that and never posts a WeChatLoginEvent.
package com.talvenex.umeng

import android.app.Activity
import android.util.Log

object DeviceIdHelper {

    private const val TAG = "DeviceIdHelper"

    @Volatile
    var isEnabled: Boolean = false
        private set

    @JvmStatic
    fun init(isEnablePrivate: Boolean) {
        isEnabled = isEnablePrivate
    }

    @JvmStatic
    fun startWeiXinLogin(activity: Activity) {
        Log.w(TAG, "WeChat sign-in is not available in this build; no login is started")
    }
}
