/*
 * Holds one city search query (keyword, page and page size) and runs it against the main news API
 * when invoked.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.ListPageBean

class CitySearchFetcher(
    private val keyword: String,
    private val page: Int,
    private val pageSize: Int
) {
    /**
     * This is a suspend call, so it can only be invoked from a coroutine.
     */
    suspend operator fun invoke(): BaseApiResponse<ListPageBean<ColumnTypeBean>> =
        ApiProvider.createMainNewsApi().searchCity(keyword, page, pageSize)
}
