/*
 * Fetches the function-controller flags through the base API; unlike the config requests, it sends
 * no key or parameter.
 */
package com.talvenex.tong.modules.enter

import com.android.base.beans.FuncControllerBean
import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider

class FuncControllerFlagRequest {
    suspend fun fetch(): BaseApiResponse<FuncControllerBean> {
        return ApiProvider.createBaseApi().getFuncControllerFlag()
    }
}
