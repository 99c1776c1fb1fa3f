package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData as k0
import com.talvenex.tong.bean.channel2.TradeChannelBean

object TradeChannelLiveDataFactory : () -> k0<TradeChannelBean> {
    /**
     * Builds a new k0 on every call, so two calls never share one.
     */
    override fun invoke(): k0<TradeChannelBean> {
        return k0<TradeChannelBean>()
    }
}
