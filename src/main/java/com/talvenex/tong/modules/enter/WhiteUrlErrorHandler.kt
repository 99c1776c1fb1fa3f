package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.ApiResponse3

object WhiteUrlErrorHandler {
    /**
     * Only logs at debug level, so stored white URLs stay unchanged on failure.
     */
    fun handle(error: ApiResponse3<Any>) {
        Log.d("getTestData1", error.responseMsg)
    }
}
