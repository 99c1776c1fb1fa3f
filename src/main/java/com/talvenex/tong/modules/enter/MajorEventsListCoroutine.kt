/*
 * Suspends while the base API fetches the item list for the "is_major_events" type key, returning
 * the wrapped response.
 */
package com.talvenex.tong.modules.enter

import com.android.base.beans.ItemData
import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider

suspend fun majorEventsList(): BaseApiResponse<List<ItemData>> {
    return ApiProvider.createBaseApi().getDataListByTypeNew("is_major_events")
}
