/*
 * Passes null to AppConfig.saveConfig to clear the stored configuration, then logs the response
 * message.
 */
package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.BaseApiResponse
import com.android.base.utils.AppConfig

fun logCacheClear(it: BaseApiResponse<Any>) {
    AppConfig.saveConfig(null)
    Log.d("getTestData1", it.responseMsg)
}
