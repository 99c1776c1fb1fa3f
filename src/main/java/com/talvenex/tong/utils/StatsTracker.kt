package com.talvenex.tong.utils

import android.app.Application
import com.android.base.beans.BodyBuilder
import com.talvenex.tong.modules.enter.submitStatistics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports usage counts (app start, news-flash clicks) to the statistics endpoint, off the main
 * thread; a failed upload is only logged by submitStatistics.
 */
object StatsTracker {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun init(application: Application) {
        track("appStart")
    }

    fun trackNewsFlashClick() {
        track("newsFlashClick")
    }

    private fun track(type: String) {
        scope.launch {
            submitStatistics(BodyBuilder.newBuilder().addParam("type", type).build())
        }
    }
}
