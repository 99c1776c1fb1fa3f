package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.ApiResponse3
import com.talvenex.tong.bean.WhiteUrlBean
import com.talvenex.tong.utils.AppDataStore

object WhiteUrlSuccessHandler {
    fun handle(it: ApiResponse3<WhiteUrlBean>) {
        // Stores responseData as it is, with no null or status check here.
        AppDataStore.instance.saveWhiteUrl(it.responseData)
    }
}
