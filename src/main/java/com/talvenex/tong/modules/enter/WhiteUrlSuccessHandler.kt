/*
 * Stores the white-URL response data in AppDataStore as received, with no null check before
 * saveWhiteUrl.
 */
package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.bean.WhiteUrlBean
import com.talvenex.tong.utils.AppDataStore

object WhiteUrlSuccessHandler {
    fun handle(it: BaseApiResponse<WhiteUrlBean>) {
        AppDataStore.instance.saveWhiteUrl(it.responseData)
    }
}
