package com.talvenex.tong.modules.main.channel2

import com.android.base.network.responsse.ApiResponse3
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.TodayChinaBean

class TodayChinaDataFetcher {
    /**
     * Keeps no result; every invoke goes back to the news API.
     */
    suspend operator fun invoke(): ApiResponse3<TodayChinaBean> {
        return ApiProvider.createMainNewsApi().chinaTodayNews()
    }
}
