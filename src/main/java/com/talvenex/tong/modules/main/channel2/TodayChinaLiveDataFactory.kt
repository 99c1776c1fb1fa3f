package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData
import com.talvenex.tong.bean.TodayChinaBean

object TodayChinaLiveDataFactory : () -> MutableLiveData<TodayChinaBean> {
    /**
     * Builds a new MutableLiveData on every call, so two calls never share one.
     */
    override fun invoke(): MutableLiveData<TodayChinaBean> {
        return MutableLiveData<TodayChinaBean>()
    }
}
