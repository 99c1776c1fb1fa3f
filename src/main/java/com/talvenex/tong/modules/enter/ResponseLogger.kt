/*
 * Writes the response's message to the debug log under the "getTestData1" tag.
 */
package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.BaseApiResponse

fun logResponse(it: BaseApiResponse<Any>) {
    Log.d("getTestData1", it.responseMsg)
}
