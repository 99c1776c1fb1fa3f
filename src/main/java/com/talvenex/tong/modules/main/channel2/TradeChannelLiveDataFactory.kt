package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.channel2.TradeChannelBean

object TradeChannelLiveDataFactory : () -> MutableLiveData<TradeChannelBean> {
    /**
     * Builds a new MutableLiveData on every call, so two calls never share one.
     */
    override fun invoke(): MutableLiveData<TradeChannelBean> {
        return MutableLiveData<TradeChannelBean>()
    }
}
