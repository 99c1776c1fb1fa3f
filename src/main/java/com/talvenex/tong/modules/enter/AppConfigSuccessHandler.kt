package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.ApiResponse3
import com.talvenex.tong.bean.MainConfigBean
import com.talvenex.tong.utils.AppDataStore

object AppConfigSuccessHandler {
    /**
     * Saves responseData as it is, without checking the response status first.
     */
    fun handle(it: ApiResponse3<MainConfigBean>) {
        AppDataStore.instance.saveMainConfig(it.responseData)
    }
}
