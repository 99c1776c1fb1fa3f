package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData as k0
import com.talvenex.tong.bean.channel2.TradeChannelPageBean

object TradeChannelPageLiveDataFactory : () -> k0<TradeChannelPageBean> {
    /**
     * Builds a new k0 on every call, so two calls never share one.
     */
    override fun invoke(): k0<TradeChannelPageBean> {
        return k0<TradeChannelPageBean>()
    }
}
