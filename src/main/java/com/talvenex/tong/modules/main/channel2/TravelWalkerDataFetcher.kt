/*
 * Fetches one page of TradeChannelPageBean data. All arguments are fixed at construction, so each
 * new page or search needs a new instance.
 */
package com.talvenex.tong.modules.main.channel2

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.channel2.TradeChannelPageBean

class TravelWalkerDataFetcher(private val colId: Int?, private val page: Int, private val pageSize: Int, private val keywork: String) {
    suspend operator fun invoke(): BaseApiResponse<TradeChannelPageBean> {
        // colId may be null and, like keywork, goes to the API unchanged.
        return ApiProvider.createMainNewsApi().getTravelWalkerData(colId, page, pageSize, keywork)
    }
}
