/*
 * Fetches ArtChannelBean data from the main news API in a suspend call and returns the raw
 * response.
 */
package com.talvenex.tong.modules.main.channel2

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.channel2.ArtChannelBean

class ArtChinaNewsFetcher {
    suspend operator fun invoke(): BaseApiResponse<ArtChannelBean> {
        return ApiProvider.createMainNewsApi().artChinaNews()
    }
}
