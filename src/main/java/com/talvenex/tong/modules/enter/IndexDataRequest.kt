package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.android.base.utils.AppConfig
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.IndexBean

class IndexDataRequest {
    suspend fun fetch(): BaseApiResponse<IndexBean> {
        // The language is read from AppConfig on every call, so a change applies to the next
        // fetch.
        return ApiProvider.createMainNewsApi().getIndex(AppConfig.getIndexLanguage())
    }
}
