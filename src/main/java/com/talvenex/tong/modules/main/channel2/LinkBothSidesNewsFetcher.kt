/*
 * Fetches one page of link news, fixing page and page size at construction but reading the current
 * language on every call.
 */
package com.talvenex.tong.modules.main.channel2

import com.android.base.network.responsse.BaseApiResponse
import com.android.base.utils.AppConfig
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.StraitLinkBean

class LinkBothSidesNewsFetcher(private val page: Int, private val pageSize: Int) {
    suspend operator fun invoke(): BaseApiResponse<StraitLinkBean> {
        return ApiProvider.createMainNewsApi().getLinkBothSidesNews(AppConfig.currentLanguage(), page, pageSize)
    }
}
