/*
 * Fetches the detail of one news item from the main news API, using the id given at construction.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsBean

/**
 * 资讯详情数据获取器
 */
internal class NewsDetailFetcher(private val newId: String) {

	/**
	 * Suspends, so it must be called from a coroutine or another suspend function.
	 */
	suspend operator fun invoke(): BaseApiResponse<NewsBean> {
		val newsApi = ApiProvider.createMainNewsApi()

		return newsApi.newDetail(newId)
	}
}
