/*
 * Fetches the white-URL data through the same config API as the main config, keyed instead by
 * ConfigApi.whiteUrlKey().
 */
package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.api.ConfigApi
import com.talvenex.tong.bean.WhiteUrlBean

class WhiteUrlRequest {
    suspend fun fetch(): BaseApiResponse<WhiteUrlBean> {
        return ApiProvider.createConfigApi().fetchWhiteUrls(ConfigApi.whiteUrlKey())
    }
}
