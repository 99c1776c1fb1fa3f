package com.talvenex.tong.modules.enter

import android.util.Log
import com.android.base.network.responsse.ApiResponse3

fun logTestData(it: ApiResponse3<Any>) {
    // Logs only the message under "getTestData1"; the response data is ignored.
    Log.d("getTestData1", it.responseMsg)
}
