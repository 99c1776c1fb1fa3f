/*
 * Requests one page of extended news from the main news API, using the column id, page and page
 * size given at construction.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsPageBean

/**
 * 新闻分页数据获取器
 */
internal class ExtendNewsPageFetcher(private val colId: Int?, private val page: Int, private val pageSize: Int) {

    suspend operator fun invoke(): BaseApiResponse<NewsPageBean> {
        val newsApi = ApiProvider.createMainNewsApi()
        // The second argument is always passed as null, and a null colId is forwarded unchanged.
        return newsApi.getExtendNews(colId, null, page, pageSize)
    }
}
