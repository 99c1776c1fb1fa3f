/*
 * Fetches TodayChinaBean news in one suspend call; any exception from the API call reaches the
 * caller uncaught.
 */
package com.talvenex.tong.modules.main.channel2

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.TodayChinaBean

class TodayChinaDataFetcher {
    suspend operator fun invoke(): BaseApiResponse<TodayChinaBean> {
        return ApiProvider.createMainNewsApi().chinaTodayNews()
    }
}
