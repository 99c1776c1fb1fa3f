package com.talvenex.tong.modules.main.channel2.trade.impression

import com.android.base.network.responsse.ApiResponse3
import com.blankj.utilcode.util.ToastUtils

object ShowFailureToast : Function1<ApiResponse3<Any>, Unit> {
    override fun invoke(it: ApiResponse3<Any>) {
        // Same body as ShowResponseToast; the message is shown as the response carries it.
        ToastUtils.showShort(it.responseMsg)
    }
}
