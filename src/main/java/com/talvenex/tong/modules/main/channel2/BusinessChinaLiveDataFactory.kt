package com.talvenex.tong.modules.main.channel2

import androidx.lifecycle.MutableLiveData as k0
import com.talvenex.tong.bean.BusinessChinaBean

object BusinessChinaLiveDataFactory : () -> k0<BusinessChinaBean> {
    /**
     * Builds a new k0 on every call, so two calls never share one.
     */
    override fun invoke(): k0<BusinessChinaBean> {
        return k0<BusinessChinaBean>()
    }
}
