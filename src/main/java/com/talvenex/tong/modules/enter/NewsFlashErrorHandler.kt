/*
 * Logs the message of a failed news-flash response under the debug tag; nothing is stored or
 * cleared.
 */
package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.BaseApiResponse

object NewsFlashErrorHandler {
    fun handle(error: BaseApiResponse<Any>) {
        Log.d("getTestData1", error.responseMsg)
    }
}
