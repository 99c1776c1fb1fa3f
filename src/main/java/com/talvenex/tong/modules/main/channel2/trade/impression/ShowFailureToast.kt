/*
 * Shows the message of any API response as a short toast, without checking the response's status
 * and without returning anything.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import com.android.base.network.responsse.BaseApiResponse
import com.blankj.utilcode.util.ToastUtils

object ShowFailureToast : Function1<BaseApiResponse<Any>, Unit> {
    override fun invoke(it: BaseApiResponse<Any>) {
        ToastUtils.showShort(it.responseMsg)
    }
}
