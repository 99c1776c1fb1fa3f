package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.BaseApiResponse
import com.android.base.utils.AppConfig

object ClearCacheErrorHandler {
    /**
     * Clearing runs on every error, so earlier stored flags never outlive a failed fetch.
     */
    fun handle(it: BaseApiResponse<Any>) {
        // The function flags could not be loaded, so the stored ones are dropped
        AppConfig.saveFuncController(null)
        Log.d("getTestData1", it.responseMsg)
    }
}
