package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData as k0
import com.talvenex.tong.bean.TodayChinaBean

object TodayChinaLiveDataFactory : () -> k0<TodayChinaBean> {
    /**
     * Builds a new k0 on every call, so two calls never share one.
     */
    override fun invoke(): k0<TodayChinaBean> {
        return k0<TodayChinaBean>()
    }
}
