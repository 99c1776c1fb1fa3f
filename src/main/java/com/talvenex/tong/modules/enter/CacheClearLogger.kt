package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.ApiResponse3
import com.android.base.utils.AppConfig

fun logCacheClear(it: ApiResponse3<Any>) {
    // Clears the saved config whatever the response contains; only the message is logged.
    AppConfig.saveConfig(null)
    Log.d("getTestData1", it.responseMsg)
}
