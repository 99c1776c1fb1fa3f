package com.talvenex.tong.modules.enter

import com.talvenex.tong.bean.ApiResponse
import com.talvenex.tong.api.ApiProvider
import okhttp3.RequestBody

suspend fun newsStatsAdd(body: RequestBody): ApiResponse<Any> {
    // Goes through createMainNewsApi() rather than createBaseApi(); a failed request throws to the caller.
    return ApiProvider.createMainNewsApi().uploadStats(body)
}
