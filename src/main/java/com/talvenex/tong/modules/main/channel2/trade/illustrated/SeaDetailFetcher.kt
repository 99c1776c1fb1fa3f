/*
 * Requests detail data, returned as a SeaDetailBean, from the main news API for the column id
 * given at construction; a null id is passed on as is.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.channel2.SeaDetailBean

/**
 * SeaDetail 详情数据获取器
 */
internal class SeaDetailFetcher(private val colId: Int?) {

	suspend operator fun invoke(): BaseApiResponse<SeaDetailBean> {
		val newsApi = ApiProvider.createMainNewsApi()
		return newsApi.altelasesDetailData(colId)
	}
}
