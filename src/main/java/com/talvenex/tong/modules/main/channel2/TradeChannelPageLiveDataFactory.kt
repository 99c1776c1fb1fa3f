package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.channel2.TradeChannelPageBean

object TradeChannelPageLiveDataFactory : () -> MutableLiveData<TradeChannelPageBean> {
    /**
     * Builds a new MutableLiveData on every call, so two calls never share one.
     */
    override fun invoke(): MutableLiveData<TradeChannelPageBean> {
        return MutableLiveData<TradeChannelPageBean>()
    }
}
