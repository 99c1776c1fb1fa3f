/*
 * Saves only the news list from a paged news-flash response and drops the other page fields; null
 * response data passes null to saveNewsFlash.
 */
package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.bean.NewsFlashBean
import com.talvenex.tong.bean.PageBean
import com.talvenex.tong.utils.AppDataStore

object NewsFlashSuccessHandler {
    fun handle(it: BaseApiResponse<PageBean<NewsFlashBean>>) {
        AppDataStore.instance.saveNewsFlash(it.responseData?.news)
    }
}
