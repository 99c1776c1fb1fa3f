/*
 * Fetches BusinessChinaBean data from the main news API; invoke suspends, so it must run inside a
 * coroutine.
 */
package com.talvenex.tong.modules.main.channel2

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.BusinessChinaBean

class PoliticsBusinessChinaFetcher {
    suspend operator fun invoke(): BaseApiResponse<BusinessChinaBean> {
        return ApiProvider.createMainNewsApi().politicsBusinessChinaNews()
    }
}
