/*
 * Fetches one page of news flashes from the URL given at construction, so each instance always
 * requests that same URL.
 */
package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsFlashBean
import com.talvenex.tong.bean.PageBean

class NewsFlashRequest(val url: String) {
    suspend fun fetch(): BaseApiResponse<PageBean<NewsFlashBean>> {
        return ApiProvider.createNewsApi().fetchNewsFlashes(url)
    }
}
