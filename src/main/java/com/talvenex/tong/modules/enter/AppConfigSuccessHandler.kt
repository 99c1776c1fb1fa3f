/*
 * Stores the data of a main-config response in AppDataStore as received, with no null check before
 * saveMainConfig.
 */
package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.bean.MainConfigBean
import com.talvenex.tong.utils.AppDataStore

object AppConfigSuccessHandler {
    fun handle(it: BaseApiResponse<MainConfigBean>) {
        AppDataStore.instance.saveMainConfig(it.responseData)
    }
}
