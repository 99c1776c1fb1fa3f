/*
 * Uploads a statistics body through newsStatsAdd, logging a success message or printing the
 * failure's stack trace.
 */
package com.talvenex.tong.modules.enter

import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.RequestBody

suspend fun CoroutineScope.submitStatistics(body: RequestBody) {
    // Sends nothing when NetworkUtils.isAvailable() is false.
    if (!NetworkUtils.isAvailable()) return
    // A failure thrown inside newsStatsAdd comes back out of await, and runCatching sends it to
    // onFailure instead of letting it reach the caller.
    runCatching {
        val deferred1 = async {
            newsStatsAdd(body)
        }
        deferred1.await()
    }.onSuccess {
        Log.d("RemoteDataService", "queryRemoteData: onSuccess")
    }.onFailure { e ->
        e.printStackTrace()
    }
}
