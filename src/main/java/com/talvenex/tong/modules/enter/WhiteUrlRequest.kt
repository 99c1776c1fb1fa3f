package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.ApiResponse3
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.api.ConfigApi
import com.talvenex.tong.bean.WhiteUrlBean

class WhiteUrlRequest {
    suspend fun fetch(): ApiResponse3<WhiteUrlBean> {
        // The key is computed on every fetch, and this class never caches it.
        return ApiProvider.createConfigApi().fetchWhiteUrls(ConfigApi.whiteUrlKey())
    }
}
