/*
 * Runs a paged extended news request for a column id, which may be null, when invoked from a
 * coroutine.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.NewsPageBean

class ExtendNewsFetcher(private val colId: Int?, private val page: Int, private val pageSize: Int) {
    /**
     * The second API argument is always passed as null.
     */
    suspend operator fun invoke(): BaseApiResponse<NewsPageBean> =
        ApiProvider.createMainNewsApi().getExtendNews(colId, null, page, pageSize)
}
