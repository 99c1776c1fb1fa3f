/*
 * Displays the message text of any API response in a short toast, whatever the outcome of the
 * request.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import com.android.base.network.responsse.BaseApiResponse
import com.blankj.utilcode.util.ToastUtils

object ShowResponseToast : Function1<BaseApiResponse<Any>, Unit> {
    override fun invoke(it: BaseApiResponse<Any>) {
        ToastUtils.showShort(it.responseMsg)
    }
}
