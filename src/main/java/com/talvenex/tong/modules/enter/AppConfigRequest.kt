/*
 * Fetches the main config through the config API, sending the key from ConfigApi.mainConfigKey(),
 * and suspends until the response is returned.
 */
package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.api.ConfigApi
import com.talvenex.tong.bean.MainConfigBean

class AppConfigRequest {
    suspend fun fetch(): BaseApiResponse<MainConfigBean> {
        return ApiProvider.createConfigApi().fetchMainConfig(ConfigApi.mainConfigKey())
    }
}
