/*
 * Suspends while the base API fetches the item list for the "control_flag" type key, returning the
 * whole response.
 */
package com.talvenex.tong.modules.enter

import com.android.base.beans.ItemData
import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider

suspend fun controlFlag(): BaseApiResponse<List<ItemData>> {
    return ApiProvider.createBaseApi().getDataListByTypeNew("control_flag")
}
