package com.talvenex.tong.modules.main.channel2.trade.impression

import com.android.base.network.responsse.ApiResponse3
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.ColumnTypeBean

class OtherCityListFetcher(private val colId: Int) {
    /**
     * Each invoke sends a new request for the colId fixed at construction.
     */
    suspend operator fun invoke(): ApiResponse3<List<ColumnTypeBean>> =
        ApiProvider.createMainNewsApi().getOtherCityListData(colId)
}
