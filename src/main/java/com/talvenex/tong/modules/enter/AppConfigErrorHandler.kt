/*
 * Logs the message of a failed main-config response under the debug tag and stores nothing.
 */
package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.BaseApiResponse

object AppConfigErrorHandler {
    fun handle(error: BaseApiResponse<Any>) {
        Log.d("getTestData1", error.responseMsg)
    }
}
