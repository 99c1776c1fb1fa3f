/*
 * Logs an item-list response's message, then hands its responseData to AppConfig.saveItemList,
 * which stores the list for later use.
 */
package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.beans.ItemData
import com.android.base.network.responsse.BaseApiResponse
import com.android.base.utils.AppConfig

fun logItemList(it: BaseApiResponse<List<ItemData>>) {
    Log.d("getTestData1", it.responseMsg)
    AppConfig.saveItemList(it.responseData)
}
