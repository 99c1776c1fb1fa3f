/*
 * Fetches the list of other cities for a fixed column id from the main news API; invoke suspends,
 * so it needs a coroutine.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.ColumnTypeBean

class OtherCityListFetcher(private val colId: Int) {
    suspend operator fun invoke(): BaseApiResponse<List<ColumnTypeBean>> =
        ApiProvider.createMainNewsApi().getOtherCityListData(colId)
}
